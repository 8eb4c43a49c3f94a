package app.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.a_2
import validation3.NoParams
import app.profile.service.ProfileService
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseStream
import ru.cynetro.petrovich.profile.data.model.Profile

class GetProfileUseCase(private val profileRepository: ProfileService) :
    UseCaseStream<NoParams, Profile>() {

    override fun createFlow(params: NoParams): Flow<Profile> {
        // Wraps the service's observed profile stream with a_2.f, so nothing is fetched once here.
        return a_2.f(profileRepository.observeProfile())
    }
}
