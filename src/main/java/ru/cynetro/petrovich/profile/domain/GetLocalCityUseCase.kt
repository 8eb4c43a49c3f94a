/*
 * Reads the city held by the profile service and wraps it in a result, so callers get a value even
 * when no city is stored.
 */
package ru.cynetro.petrovich.profile.domain

import app.profile.service.ProfileService
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import ru.cynetro.petrovich.profile.data.model.CityShort
import validation3.NoParams

class GetLocalCityUseCase(
    private val profileRepository: ProfileService
) : UseCaseUnary<NoParams, GetLocalCityUseCase.GetLocalCityResult>() {

    override suspend fun execute(parameters: NoParams): GetLocalCityResult {
        val city = profileRepository.getCity()
        return GetLocalCityResult(city)
    }

    data class GetLocalCityResult(val city: CityShort?)
}
