package downloads

import android.net.Uri

/** A host (the activity) told of a file downloaded into the device's downloads. */
interface FileDownloadListener {
    fun onFileDownloaded(uri: Uri, fileName: String)
}
