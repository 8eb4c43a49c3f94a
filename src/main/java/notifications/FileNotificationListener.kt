package notifications

import android.net.Uri
import downloads.FileDownloadListener

/** A host that posts the "file downloaded" notification for a saved file. */
interface FileNotificationListener : FileDownloadListener {
    fun showFileNotification(uri: Uri, fileName: String)

    override fun onFileDownloaded(uri: Uri, fileName: String) = showFileNotification(uri, fileName)
}
