/*
 * Wraps the profile service's updateProfileWithPhoto as a unary use case, passing each field of
 * Params through unchanged.
 */
package ru.cynetro.petrovich.profile.domain

import app.profile.service.ProfileService
import ru.cynetro.petrovich.commoncore.data.model.Phone
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import ru.cynetro.petrovich.subfeaturefilepicker.views.uploadmedia.MediaUploads

class CreateErrorReportUseCase(val profileRepository: ProfileService) : UseCaseUnary<CreateErrorReportUseCase.Params, Unit>() {
    override suspend fun execute(params: Params) {
        profileRepository.updateProfileWithPhoto(params.name, params.phone, params.email, params.message, params.mediaItems)
    }

    /**
     * Name, phone and email may be null, but message is required; mediaItems holds
     * already-uploaded items and may be empty.
     */
    data class Params(
        val name: String?,
        val phone: Phone?,
        val email: String?,
        val message: String,
        val mediaItems: List<MediaUploads.UploadedMediaItem>,
    )
}
