/*
 * Batch form of sendPhoto, used to retry failed photos from the discard dialog.
 */
package ru.cynetro.petrovich.catalog.presentation.createrevieworquestion

import androidx.lifecycle.viewModelScope
import catalog.usecase.UploadPhotoUseCase
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import ru.cynetro.petrovich.subfeaturefilepicker.views.uploadmedia.MediaUploadStatus
import ru.cynetro.petrovich.subfeaturefilepicker.views.uploadmedia.MediaUploads.UploadedMediaItem
import util.result.Result2

// Marks photos as uploading, uploads every photo that has a file in parallel
// and posts each result in the original order.
fun CreateReviewOrQuestionViewModel.sendPhotos(photos: List<UploadedMediaItem>) {
    viewModelScope.launch {
        // Posts copies, so the originals keep their old status until the upload sets it. Only
        // UploadedPhoto items are marked, but every item with a file is uploaded.
        photos
            .filterIsInstance<UploadedMediaItem.UploadedPhoto>()
            .forEach { photo ->
                mediaFilesEvent.post(photo.copy(status = MediaUploadStatus.UPLOADING))
            }
        photos
            .mapNotNull { photo ->
                photo.file?.let { file ->
                    async {
                        // Intermediate statuses are not posted here; each item is posted once,
                        // holding the status from its flow's last emission.
                        uploadPhotoUseCase.loadData(UploadPhotoUseCase.Params(file), null)
                            .collect {
                                photo.status = when (it) {
                                    is Result2.Success -> {
                                        photo.serverId = it.data.orEmpty()
                                        MediaUploadStatus.DONE
                                    }
                                    is Result2.Failure -> MediaUploadStatus.FAILURE
                                    is Result2.Partial -> MediaUploadStatus.UPLOADING
                                }
                            }
                        photo
                    }
                }
            }
            .forEach {
                // Awaiting in list order means that if photo two finishes before photo one, it is
                // posted only after photo one completes.
                mediaFilesEvent.post(it.await())
            }
    }
}
