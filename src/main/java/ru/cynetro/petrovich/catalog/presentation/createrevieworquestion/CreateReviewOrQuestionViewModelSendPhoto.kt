/*
 * Uploads one photo and reports its progress. It launches on viewModelScope and collects the
 * upload use case's flow for the photo's file. Each result sets the status on the same item
 * object, and mediaFilesEvent.update pushes it to the fragment's observer. A photo with no file is
 * left untouched.
 */
package ru.cynetro.petrovich.catalog.presentation.createrevieworquestion

import androidx.lifecycle.viewModelScope
import catalog.usecase.UploadPhotoUseCase
import kotlinx.coroutines.launch
import ru.cynetro.petrovich.subfeaturefilepicker.views.uploadmedia.MediaUploadStatus
import ru.cynetro.petrovich.subfeaturefilepicker.views.uploadmedia.MediaUploads.UploadedMediaItem
import util.result.Result2

fun CreateReviewOrQuestionViewModel.sendPhoto(photo: UploadedMediaItem) {
    viewModelScope.launch {
        photo.file?.let { file ->
            uploadPhotoUseCase.loadData(UploadPhotoUseCase.Params(file), null)
                .collect {
                    photo.status = when (it) {
                        is Result2.Success -> {
                            // A success with null data stores an empty server id.
                            photo.serverId = it.data.orEmpty()
                            MediaUploadStatus.DONE
                        }
                        is Result2.Failure -> MediaUploadStatus.FAILURE
                        is Result2.Partial -> MediaUploadStatus.UPLOADING
                    }
                    mediaFilesEvent.update(photo)
                }
        }
    }
}
