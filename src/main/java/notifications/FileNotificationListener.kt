package notifications

import android.net.Uri

/** A host that posts the "file downloaded" notification for a saved file. */
interface FileNotificationListener {
    fun showFileNotification(uri: Uri, fileName: String)
}
