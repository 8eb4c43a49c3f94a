package ru.cynetro.petrovich.catalog.domain

import validation3.NoParams
import app.profile.service.ProfileService
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary

class SetProductPickupLocationPermissionShownUseCase(
    private val profileRepository: ProfileService
) : UseCaseUnary<NoParams, Unit>() {
    /**
     * Records that the pickup screens' location prompt was shown: clearCompany stores that flag,
     * which ProfileUseCase reads. No params are read.
     */
    override suspend fun execute(params: NoParams) {
        profileRepository.clearCompany()
    }
}
