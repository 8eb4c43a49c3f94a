package app.di5

import auth.profile.ProfileAuthService
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary

/**
 * Both Params fields are nullable, so callers may omit the login type and the login.
 */
class SignInUseCase(
    private val authRepository: ProfileAuthService
): UseCaseUnary<SignInUseCase.Params>() {
    data class Params(
        val loginType: LoginType?,
        val login: String?
    )

    override suspend fun execute(params: Params) {
        authRepository.login(
            loginType = null,
            login = null
        )
    }
}
