/*
 * Passes file picker callbacks on to the review-or-question fragment. Media items are added to or
 * updated in the fragment's photo upload view. Ready photos and finished uploads are also passed
 * to uploadPhoto. Dismissal and plain file selection do nothing.
 */
package app.review.create

import java.io.File
import ru.cynetro.petrovich.catalog.presentation.createrevieworquestion.CreateReviewOrQuestionBaseFragment
import ru.cynetro.petrovich.subfeaturefilepicker.pluginframework.FilePickerPlugin
import ru.cynetro.petrovich.subfeaturefilepicker.views.uploadmedia.MediaUploads.UploadedMediaItem

class CreateReviewOrQuestionMediaListener(private val fragment: CreateReviewOrQuestionBaseFragment) :
    FilePickerPlugin.FilePickerListener {

    override fun onDismissed() {
    }

    override fun onFileSelected(file: File) {
    }

    override fun onImageItemReady(mediaFile: UploadedMediaItem.UploadedPhoto) {
        fragment.photoUploadView.addItem(mediaFile)
        fragment.uploadPhoto(mediaFile)
    }

    /**
     * The existing entry is updated instead of being added again, and the item is then passed to
     * uploadPhoto.
     */
    override fun onUploadDone(mediaFile: UploadedMediaItem) {
        fragment.photoUploadView.updateItem(mediaFile)
        fragment.uploadPhoto(mediaFile)
    }

    /**
     * When an upload starts, the item is only shown in the view and no upload call is made.
     */
    override fun onUploadStarted(mediaFile: UploadedMediaItem) {
        fragment.photoUploadView.addItem(mediaFile)
    }
}
