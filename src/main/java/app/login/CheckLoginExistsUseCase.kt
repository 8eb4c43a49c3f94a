package app.login

import auth.profile.ProfileAuthService

/** Whether a phone or an email is already someone's login: the checkout sign-up asks the auth service. */
class CheckLoginExistsUseCase(val authRepository: ProfileAuthService)
