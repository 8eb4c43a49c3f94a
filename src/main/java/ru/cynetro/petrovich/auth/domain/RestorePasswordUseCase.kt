/*
 * Asks the auth service to reset the password for the given email and returns nothing. The email
 * is passed on unchanged.
 */
package ru.cynetro.petrovich.auth.domain

import auth.profile.ProfileAuthService
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary

class RestorePasswordUseCase(
    private val authRepository: ProfileAuthService
) : UseCaseUnary<RestorePasswordUseCase.Params, Unit>() {

    data class Params(val email: String)

    override suspend fun execute(params: Params) {
         authRepository.resetPassword(params.email)
    }

}
