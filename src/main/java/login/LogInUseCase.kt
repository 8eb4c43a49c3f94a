package login

import app.usecases.SuspendingParamsAction
import ru.cynetro.petrovich.onboarding.domain.UpdateTokenUseCase
import session2.SessionStorage
import validation3.NoParams

/** The step before a sign-in or sign-up by SMS code: a session is opened if the app has none, so the new login binds a live session. */
class LogInUseCase(
    private val sessionStorage: SessionStorage,
    private val updateTokenUseCase: UpdateTokenUseCase
) : SuspendingParamsAction {
    override suspend fun execute(params: NoParams) {
        if (sessionStorage.sessionId == null || sessionStorage.token.isNullOrBlank()) updateTokenUseCase.execute(params)
    }
}
