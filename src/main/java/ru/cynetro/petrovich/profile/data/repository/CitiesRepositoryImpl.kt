/*
 * Fetches one city by its city and region codes and maps the response's data payload into a
 * CityShort.
 */
package ru.cynetro.petrovich.profile.data.repository

import app.profile.service.CityService
import app.user.api.CityApi
import profile.mapper.CityShortMapper
import ru.cynetro.petrovich.profile.data.model.CityShort

class CitiesRepositoryImpl(private val apiService: CityApi, private val cityShortMapper: CityShortMapper) :
    CityService {

    override suspend fun fetchCity(cityCode: String, regionCode: String): CityShort {
        // Nothing catches here, so any API exception reaches the caller.
        val apiCity = apiService.getCity(cityCode, regionCode)
        return cityShortMapper.toCityShort(apiCity.data)
    }
}
