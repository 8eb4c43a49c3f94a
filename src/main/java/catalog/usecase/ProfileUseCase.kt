package catalog.usecase

import profile.ProfileRepository
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import validation3.NoParams

class ProfileUseCase(
    private val profileRepository: ProfileRepository
) : UseCaseUnary<NoParams, Any?>() {
    /**
     * The profile is returned unchanged, and repository errors reach the caller.
     */
    override suspend fun execute(params: NoParams): Any? = profileRepository.getProfile()
}
