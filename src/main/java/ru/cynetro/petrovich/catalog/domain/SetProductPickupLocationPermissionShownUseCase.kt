package ru.cynetro.petrovich.catalog.domain

import validation3.NoParams
import app.profile.service.ProfileService
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary

class SetProductPickupLocationPermissionShownUseCase(
    private val profileRepository: ProfileService
) : UseCaseUnary<NoParams, Unit>() {
    /**
     * Only clears the stored company through the profile service; nothing else is saved, and no
     * params are read.
     */
    override suspend fun execute(params: NoParams) {
        profileRepository.clearCompany()
    }
}
