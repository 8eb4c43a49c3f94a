package app.di5

import app.loginstate.CheckedLogin
import auth.profile.ProfileAuthService
import ru.cynetro.petrovich.auth.data.model.LoginType
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary

/**
 * Checks whether a login (phone, email or login name) belongs to a user. Both Params fields are
 * nullable, so callers may omit the login type and the login: a phone, and an empty login.
 */
class SignInUseCase(
    private val authRepository: ProfileAuthService
): UseCaseUnary<SignInUseCase.Params, CheckedLogin>() {
    data class Params(
        val loginType: LoginType?,
        val login: String?
    )

    override suspend fun execute(params: Params): CheckedLogin {
        return authRepository.login(
            type = params.loginType ?: LoginType.PHONE,
            phone = params.login.orEmpty()
        )
    }

    suspend operator fun invoke(loginType: LoginType, login: String) = execute(Params(loginType, login))
}
