/*
 * Reports whether the profile service says the user is authorized, ignoring its NoParams input.
 */
package subdivisions

import app.profile.service.ProfileService
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import validation3.NoParams

class GetProfileUseCase(
    private val profileRepository: ProfileService
) : UseCaseUnary<NoParams, Boolean>() {
    override suspend fun execute(param: NoParams): Boolean {
        return profileRepository.isAuthorized()
    }
}
