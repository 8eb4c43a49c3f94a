/*
 * Finds the user's city for onboarding by first choosing a GeoPoint from the location source,
 * using the permission and availability flags in Params. It then passes that point to the city
 * provider, so only one of the two location calls runs per execution.
 */
package ru.cynetro.petrovich.onboarding.domain

import app.location.LocationSource
import location.CityByPointProvider
import ru.cynetro.petrovich.commoncore.data.model.GeoPoint
import ru.cynetro.petrovich.commoncore.utils.permissions.LocationAvailabilityStatus
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import ru.cynetro.petrovich.profile.data.model.CityShort

class GetNearestCityUseCase(
    private val locationProvider: LocationSource,
    private val eltatraRepository: CityByPointProvider
) : UseCaseUnary<GetNearestCityUseCase.Params, CityShort>() {

    data class Params(val permissionGranted: Boolean, val locationAvailabilityStatus: LocationAvailabilityStatus)

    override suspend fun execute(params: Params): CityShort {
        val point: GeoPoint? = if (params.permissionGranted) {
            // When location is not AVAILABLE, checkLocationSettings is called instead of reading
            // the last location, and its result is used as the point.
            if (params.locationAvailabilityStatus != LocationAvailabilityStatus.AVAILABLE) {
                locationProvider.checkLocationSettings()
            } else {
                locationProvider.getLastLocation()
            }
        } else null

        /**
         * Without permission the point is null, and it is still passed to the provider.
         */
        return eltatraRepository.getCityByPoint(point)
    }
}
