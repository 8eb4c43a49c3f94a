/*
 * Use case with no parameters: execute returns the nullable Boolean from ProfileService.hasPhone()
 * unchanged.
 */
package app.providers

import app.profile.service.ProfileService
import validation3.NoParams
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary

class GetProfileUseCase(
    private val profileRepository: ProfileService
) : UseCaseUnary<NoParams, Boolean?>() {

    override suspend fun execute(params: NoParams) = profileRepository.hasPhone()
}
