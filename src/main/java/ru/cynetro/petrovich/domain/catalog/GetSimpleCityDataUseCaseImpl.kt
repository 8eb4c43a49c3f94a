/*
 * Builds a SimpleCity from the title of the city returned by GetLocalCityUseCase.
 */
package ru.cynetro.petrovich.domain.catalog

import catalogusecases.GetSimpleCityDataUseCase
import app.model.SimpleCity
import validation3.NoParams
import ru.cynetro.petrovich.profile.domain.GetLocalCityUseCase

class GetSimpleCityDataUseCaseImpl(
    private val getLocalCityUseCase: GetLocalCityUseCase
) : GetSimpleCityDataUseCase {
    override suspend fun execute(): SimpleCity {
        val localCity = getLocalCityUseCase.execute(NoParams)
        // A null city or a null title both give an empty string, so the title passed on is never
        // null.
        return SimpleCity(localCity.city?.title ?: "")
    }
}
