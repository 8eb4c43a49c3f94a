/*
 * Fetches city data from the remote city API and converts it into the app's own models through the
 * injected mappers. A lookup by city and region returns one city in short form. The full list call
 * builds both the common and the regional lists from a single response.
 */
package ru.cynetro.petrovich.eltatra.data.repository

import app.eltatra.CityApi
import app.location2.CityRepository
import eltatra.mapper.CityMapperHolder
import profile.mapper.CityShortMapper
import ru.cynetro.petrovich.eltatra.data.model.Cities
import ru.cynetro.petrovich.profile.data.model.CityShort

class CitiesRepositoryImpl(
    private val apiService: CityApi,
    private val citiesMapper: CityMapperHolder,
    private val cityShortMapper: CityShortMapper
) : CityRepository {

    override suspend fun findCity(
        city: String,
        region: String
    ): CityShort {
        val apiCity = apiService.getCityInfo(city, region).data
        return cityShortMapper.toCityShort(apiCity)
    }

    override suspend fun getCities(): Cities {
        val cities = apiService.getCityList().data
        // A null response body or a null list gives an empty list instead of failing, so Cities is
        // always built.
        return Cities(
            commonCities = cities?.commonCities.orEmpty()
                .map { citiesMapper.cityMapper.toCity(it) },
            regionalCities = cities?.regionalCities.orEmpty()
                .map { citiesMapper.cityMapper.toCity(it) }
        )
    }
}
