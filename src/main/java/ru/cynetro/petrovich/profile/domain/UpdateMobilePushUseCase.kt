/*
 * Turns mobile push on or off for this device. The device UUID and the requested flag are sent to
 * updatePhoneVisibility, and the same flag is returned as the result.
 */
package ru.cynetro.petrovich.profile.domain

import app.profile.service.ProfileService
import ru.cynetro.petrovich.commoncore.data.repository.AppInfoRepository
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary

class UpdateMobilePushUseCase(
    private val appInfoRepository: AppInfoRepository,
    private val profileRepository: ProfileService
) : UseCaseUnary<UpdateMobilePushUseCase.Params, Boolean>() {
    override suspend fun execute(params: Params): Boolean {
        profileRepository.updatePhoneVisibility(appInfoRepository.getDeviceUuid(), params.allowMobilePush)
        return params.allowMobilePush
    }

    data class Params(val allowMobilePush: Boolean)
}
