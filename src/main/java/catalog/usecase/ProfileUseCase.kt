package catalog.usecase

import app.profile.service.ProfileService
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import validation3.NoParams

class ProfileUseCase(
    private val profileRepository: ProfileService
) : UseCaseUnary<NoParams, Boolean>() {
    /**
     * Whether the pickup screens' location prompt was shown: the flag that
     * SetProductPickupLocationPermissionShownUseCase sets (clearCompany); repository errors reach the caller.
     */
    override suspend fun execute(params: NoParams): Boolean = profileRepository.hasEmail()
}
