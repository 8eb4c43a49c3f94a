/*
 * Resolves a video Uri to a file on the IO dispatcher and reports the item as DONE with that file,
 * applying no compression.
 */
package ru.cynetro.petrovich.subfeaturefilepicker.pluginframework

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.cynetro.petrovich.subfeaturefilepicker.views.uploadmedia.MediaUploadStatus
import ru.cynetro.petrovich.subfeaturefilepicker.views.uploadmedia.MediaUploads

internal suspend fun uploadVideoFromUri(
    callback: FilePickerPlugin,
    uri: Uri,
    item: MediaUploads.UploadedMediaItem.UploadedVideo,
) {
    val file = withContext(Dispatchers.IO) {
        callback.resolveUriToFile(uri)
    }
    // A null file sends no update, so the item's status stays as it was.
    if (file != null) {
        callback.notifyUploadStatus(item.copy(file = file, status = MediaUploadStatus.DONE))
    }
}
