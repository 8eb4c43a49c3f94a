/*
 * Signs in for the view model in three ordered steps: validate the fields, sign in to get a
 * Profile, then run the log-in use case. An exception from any step propagates and skips the later
 * steps.
 */
package ru.cynetro.petrovich.auth.presentation.signinbyemailorlogin

import ru.cynetro.petrovich.auth.domain.SignInByEmailOrLoginUseCase
import ru.cynetro.petrovich.auth.domain.ValidateSignInByEmailOrLoginFieldsUseCase
import ru.cynetro.petrovich.profile.data.model.Profile
import signin.navigation.SignInByEmailOrLoginViewModel
import validation3.NoParams

internal suspend fun SignInByEmailOrLoginViewModel.validateFieldsAndSignIn(
    emailOrLogin: String,
    password: String
): Profile {
    // The validation result is unused, so this step can stop sign-in only by throwing.
    validateSignInByLoginOrEmailFieldsUseCase.execute(
        ValidateSignInByEmailOrLoginFieldsUseCase.Params(
            emailOrLogin = emailOrLogin,
            password = password
        )
    )
    val profile = signInByLoginOrEmailUseCase.execute(
        SignInByEmailOrLoginUseCase.Params(
            emailOrLogin = emailOrLogin,
            password = password
        )
    )
    // This runs only after sign-in returned a profile, and that profile is then returned
    // unchanged.
    logInUseCase.execute(NoParams)
    return profile
}
