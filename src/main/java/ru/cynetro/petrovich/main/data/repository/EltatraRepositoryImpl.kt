/*
 * Looks up the city at a geographic point through GeoApi and maps the response into a CityShort.
 */
package ru.cynetro.petrovich.main.data.repository

import profile.mapper.CityShortMapper
import remote.GeoApi
import location.CityByPointProvider
import ru.cynetro.petrovich.commoncore.data.model.GeoPoint
import ru.cynetro.petrovich.profile.data.model.CityShort
import kotlin.math.roundToLong

class EltatraRepositoryImpl(
    private val eltatraApiService: GeoApi,
    private val cityMapper: CityShortMapper,
) : CityByPointProvider {

    /**
     * A null point sends null for both coordinates. For example, a latitude of 55.7558261 becomes
     * 55755826.1, rounds to 55755826, and divides back to 55.755826.
     */
    override suspend fun getCityByPoint(point: GeoPoint?): CityShort {
        // coordinates are rounded to six decimal places
        val response = eltatraApiService.fetchCity(
            latitude = point?.let {
                (it.lat * 1_000_000).roundToLong() / 1_000_000.0
            },
            longitude = point?.let {
                (it.lng * 1_000_000).roundToLong() / 1_000_000.0
            }
        ).data

        return cityMapper.toCityShort(response)
    }

}
