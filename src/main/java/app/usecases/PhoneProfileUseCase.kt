/*
 * Runs a Boolean check on a phone number. It passes Params.phoneNumber to the profile service's
 * checkEmail and returns the result unchanged.
 */
package app.usecases

import app.profile.service.ProfileService
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary

class PhoneProfileUseCase(private val profileRepository: ProfileService)
    : UseCaseUnary<PhoneProfileUseCase.Params, Boolean>() {

    override suspend fun execute(params: Params): Boolean = profileRepository.checkEmail(params.phoneNumber)

    data class Params(val phoneNumber: String)
}
