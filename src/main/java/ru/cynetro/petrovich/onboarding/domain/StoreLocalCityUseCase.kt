/*
 * Saves a chosen city as the local city by passing it unchanged to the profile repository.
 */
package ru.cynetro.petrovich.onboarding.domain

import repository.ProfileRepository
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCase
import ru.cynetro.petrovich.profile.data.model.CityShort

class StoreLocalCityUseCase(private val profileRepository: ProfileRepository) : UseCase<StoreLocalCityUseCase.Params, Unit>() {

    override suspend fun execute(params: Params) {
        profileRepository.storeLocalCity(params.city)
    }

    /**
     * Wraps the city so it fits the single parameter type of the UseCase base class.
     */
    data class Params(val city: CityShort)
}
