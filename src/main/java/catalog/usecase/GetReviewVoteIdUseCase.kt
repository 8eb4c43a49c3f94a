package catalog.usecase

import session2.SessionStorage
import ru.cynetro.petrovich.commoncore.data.repository.AppInfoRepository
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import validation3.NoParams

class GetReviewVoteIdUseCase(
    private val appInfoRepository: AppInfoRepository,
    private val authorizedManager: SessionStorage
) : UseCaseUnary<NoParams, String>() {
    override suspend fun execute(params: NoParams): String {
        // Logged-in users get the locale value; a null there throws IllegalStateException
        // rather than falling back to the device UUID.
        return if (authorizedManager.isLoggedIn)
            authorizedManager.locale
                ?: throw IllegalStateException("GetReviewVoteIdUseCase userId must been not null when user is authorized")
        else
            appInfoRepository.getDefaultDeviceUuid()
    }
}
