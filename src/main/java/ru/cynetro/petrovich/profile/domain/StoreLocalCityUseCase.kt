/*
 * Saves a chosen city. A city with no guid goes to StoreCityUseCase by its code and title, and a
 * city that has a guid is saved whole through the profile service.
 */
package ru.cynetro.petrovich.profile.domain

import app.profile.service.ProfileService
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import ru.cynetro.petrovich.profile.data.model.CityShort

class StoreLocalCityUseCase(
    private val profileRepository: ProfileService,
    private val storeCityUseCase: StoreCityUseCase
) : UseCaseUnary<StoreLocalCityUseCase.Params, Unit>() {
    override suspend fun execute(params: Params) {
        val city = params.city
        // A blank guid is treated the same as a null one.
        if (city.guid.isNullOrBlank()) {
            storeCityUseCase.execute(StoreCityUseCase.Params(city.code, city.title))
        } else {
            profileRepository.saveCity(city)
        }
    }

    data class Params(val city: CityShort)
}
