package fileviewer

import android.net.Uri

/** A host that opens a downloaded file itself. */
interface FileActionListener {
    fun openFile(uri: Uri, fileName: String)
}
