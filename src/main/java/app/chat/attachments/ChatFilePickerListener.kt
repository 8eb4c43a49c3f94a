/*
 * Forwards files chosen in the file picker to the chat fragment's view model as attachments.
 * Dismissal and upload start are ignored, and each file reaches the view model through the
 * fragment at the time of the callback.
 */
package app.chat.attachments

import java.io.File
import ru.cynetro.petrovich.chat.presentation.chat.ChatFragment
import ru.cynetro.petrovich.subfeaturefilepicker.pluginframework.FilePickerPlugin
import ru.cynetro.petrovich.subfeaturefilepicker.views.uploadmedia.MediaUploads

class ChatFilePickerListener(private val chatFragment: ChatFragment) : FilePickerPlugin.FilePickerListener {

    override fun onDismissed() {}

    /**
     * Photos whose file is null are skipped.
     */
    override fun onImageItemReady(mediaFile: MediaUploads.UploadedMediaItem.UploadedPhoto) {
        mediaFile.file?.let { chatFragment.viewModel.attachFile(it) }
    }

    override fun onFileSelected(file: File) {
        chatFragment.viewModel.attachFile(file)
    }

    /**
     * Finished uploads attach their file, and items whose file is null are dropped.
     */
    override fun onUploadDone(mediaFile: MediaUploads.UploadedMediaItem) {
        mediaFile.file?.let { chatFragment.viewModel.attachFile(it) }
    }

    override fun onUploadStarted(mediaFile: MediaUploads.UploadedMediaItem) {}
}
