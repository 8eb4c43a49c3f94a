/*
 * Use case that returns a string: the session's locale for a logged-in user, or else the
 * repository's default device UUID.
 */
package catalog.usecase

import session2.SessionStorage
import ru.cynetro.petrovich.commoncore.data.repository.AppInfoRepository
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import validation3.NoParams

class AppVersionUseCase(
    private val appInfoRepository: AppInfoRepository,
    private val authorizedManager: SessionStorage
) : UseCaseUnary<NoParams, String>() {

    override suspend fun execute(params: NoParams): String {
        // Logged-in users get their own value, everyone else falls back to the device id
        val internal = if (authorizedManager.isLoggedIn) {
            // A logged-in session whose locale is null also falls back to the device UUID.
            authorizedManager.locale ?: appInfoRepository.getDefaultDeviceUuid()
        } else {
            appInfoRepository.getDefaultDeviceUuid()
        }
        return internal
    }
}
