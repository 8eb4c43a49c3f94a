/*
 * Base view model for creating a review or a question. It holds the photo upload use case, a
 * one-shot event of uploaded media items, and the outside navigation target that opens the rules.
 */
package app.review.create

import ru.cynetro.petrovich.subfeaturefilepicker.views.uploadmedia.MediaUploads.UploadedMediaItem
import catalog.usecase.UploadPhotoUseCase
import app.viewholder.SingleLiveEvent

abstract class CreateReviewOrQuestionBaseViewModel(
    val uploadPhotoUseCase: UploadPhotoUseCase,
    val outDestinations: OutDestinations
) : ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel() {

    internal val mediaFilesEvent = SingleLiveEvent<UploadedMediaItem>()
    /**
     * This is the same event object as mediaFilesEvent, made visible outside the module.
     */
    val mediaFiles: SingleLiveEvent<UploadedMediaItem> = mediaFilesEvent

    /** Opens the rules that reviews and questions are moderated by. */
    fun openReviewRules() = navigate(outDestinations.getDestinations())
}
