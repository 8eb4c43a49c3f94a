/*
 * Saves the given company id to the profile service unchanged, with no checks and no result.
 */
package ru.cynetro.petrovich.profile.domain

import app.profile.service.ProfileService
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary

class SetUserOpenedProfileWithoutPincodeUseCase(
    private val profileRepository: ProfileService
) : UseCaseUnary<Int, Unit>() {
    override suspend fun execute(companyId: Int) {
        profileRepository.setCompanyId(companyId)
    }
}
