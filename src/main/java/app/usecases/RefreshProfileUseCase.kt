/*
 * Unary use case whose result is whatever ProfileService.getCityId returns, typed as Any?; params
 * are not read.
 */
package app.usecases

import validation3.NoParams
import app.profile.service.ProfileService
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary

class RefreshProfileUseCase(private val profileRepository: ProfileService) :
    UseCaseUnary<NoParams, Any?>() {

    override suspend fun execute(params: NoParams): Any? =
        profileRepository.getCityId()
}
