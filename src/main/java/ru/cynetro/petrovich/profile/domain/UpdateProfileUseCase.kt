/*
 * Applies partial profile edits. The current profile is read first, each null field in Params
 * falls back to its stored value, and the profile the service returns is stored through
 * StoreProfileUseCase, which also clears the session, before being returned.
 */
package ru.cynetro.petrovich.profile.domain

import app.numeric.stringOrEmpty
import validation3.NoParams
import app.profile.service.ProfileService
import ru.cynetro.petrovich.commoncore.data.model.Phone
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import ru.cynetro.petrovich.profile.data.model.Profile

class UpdateProfileUseCase(
    private val profileRepository: ProfileService,
    private val getProfileDataUseCase: GetProfileDataUseCase,
    private val storeProfileUseCase: StoreProfileUseCase
) : UseCaseUnary<UpdateProfileUseCase.Params, Profile>() {
    override suspend fun execute(params: Params): Profile {
        val profile = getProfileDataUseCase.execute(NoParams)

        // firstName and email must resolve from params or the stored profile, or error() throws
        // IllegalStateException; lastName and login may stay null. pinCode, password and
        // passwordConfirm have no fallback. Example: Params(email = "a@b") sends the stored first
        // name with the new email.
        val resultProfile = profileRepository.updateProfile(
            firstName = params.firstName ?: profile.firstName ?: error("UpdateProfileUseCase firstName must be not null"),
            lastName = params.lastName ?: profile.lastName,
            email = params.email ?: profile.email ?: error("UpdateProfileUseCase email must be not null"),
            login = params.login ?: profile.login,
            phone = params.phone?.getFullNumber() ?: profile.phone.stringOrEmpty(),
            pinCode = params.pinCode,
            password = params.password,
            passwordConfirm = params.passwordConfirm
        )

        storeProfileUseCase.execute(StoreProfileUseCase.Params(resultProfile))

        return resultProfile
    }

    /**
     * Each field defaults to null, which keeps the stored value, except pinCode and the two
     * password fields, which are passed on as null.
     */
    data class Params(
        val firstName: String? = null,
        val lastName: String? = null,
        val email: String? = null,
        val login: String? = null,
        val phone: Phone? = null,
        val pinCode: String? = null,
        val password: String? = null,
        val passwordConfirm: String? = null
    )
}
