/*
 * Use case that gives callers the ProfileService's observed profile flow and ignores its NoParams
 * argument, so collectors see whatever that service emits.
 */
package app.usecases

import kotlinx.coroutines.flow.Flow
import validation3.NoParams
import app.profile.service.ProfileService
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseStream
import ru.cynetro.petrovich.profile.data.model.Profile

class GetProfileUseCase(private val profileRepository: ProfileService) :
    UseCaseStream<NoParams, Profile>() {

    override fun createFlow(params: NoParams): Flow<Profile> {
        // The service's observed profile stream: nothing is fetched here.
        return profileRepository.observeProfile()
    }
}
