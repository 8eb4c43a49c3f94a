/*
 * Looks up a city from its code and rfCityTitle through the city service, then saves the fetched
 * city to the profile service; saving waits until the fetch returns.
 */
package ru.cynetro.petrovich.profile.domain

import app.profile.service.CityService
import app.profile.service.ProfileService
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary

class StoreCityUseCase(
    private val profileRepository: ProfileService,
    private val citiesRepository: CityService
) : UseCaseUnary<StoreCityUseCase.Params, Unit>() {

    data class Params(val cityCode: String, val rfCityTitle: String)

    override suspend fun execute(params: Params) {
        val city = citiesRepository.fetchCity(params.cityCode, params.rfCityTitle)
        profileRepository.saveCity(city)
    }
}
