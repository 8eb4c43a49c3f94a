/*
 * Turns a picked image Uri into a compressed file and marks its upload item DONE. Resolving and
 * compressing both run on the IO dispatcher, while the status update runs back on the caller's
 * context.
 */
package ru.cynetro.petrovich.subfeaturefilepicker.pluginframework

import android.net.Uri
import androidx.fragment.app.Fragment
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.DefaultConstraint
import id.zelory.compressor.constraint.DestinationConstraint
import id.zelory.compressor.constraint.SizeConstraint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.cynetro.petrovich.subfeaturefilepicker.views.uploadmedia.MediaUploadStatus
import ru.cynetro.petrovich.subfeaturefilepicker.views.uploadmedia.MediaUploads

internal suspend fun uploadImageFromUri(
    callback: FilePickerPlugin,
    uri: Uri,
    fragment: Fragment,
    item: MediaUploads.UploadedMediaItem.UploadedPhoto,
) {
    val compressed = withContext(Dispatchers.IO) {
        // If the Uri cannot be resolved or the fragment has no context, the block yields null and
        // no status update is sent.
        val file = callback.resolveUriToFile(uri) ?: return@withContext null
        val context = fragment.context ?: return@withContext null
        Compressor.compress(context, file) {
            constraint(DefaultConstraint())
            // at most 15 MB, lowering the quality by 10 up to 10 times
            constraint(SizeConstraint(15L * 1024 * 1024, 10, 10))
            // the compressed image is written back to the source file
            constraint(DestinationConstraint(file))
        }
    }
    if (compressed != null) {
        // copy keeps the item's other fields and swaps in the compressed file along with the DONE
        // status.
        callback.notifyUploadStatus(item.copy(file = compressed, status = MediaUploadStatus.DONE))
    }
}
