/*
 * Sets each subdivision's straight-line distance from the user's location, in whole kilometres,
 * and returns a copy of the data holding those subdivisions. All other data is kept as is.
 */
package ru.cynetro.petrovich.service.domain

import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.numeric.toLocation
import ru.cynetro.petrovich.commoncore.data.model.GeoPoint
import ru.cynetro.petrovich.commoncore.data.model.subdivisions.SubdivisionsData
import ru.cynetro.petrovich.commoncore.data.model.subdivisions.Subdivision
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary

class GetSubdivisionsDataWithCalculatedDistanceUseCase : UseCaseUnary<
    GetSubdivisionsDataWithCalculatedDistanceUseCase.Params,
    SubdivisionsData>() {

    /**
     * The per-subdivision distance work runs on the default dispatcher instead of the caller's
     * context.
     */
    override suspend fun execute(params: Params): SubdivisionsData = withContext(Dispatchers.Default) {
        with(params.subdivisionsData) {
            copy(
                subdivisions = subdivisions.map { subdivision ->
                    val distanceInMeters =
                        params.userLocation.toLocation().distanceTo(subdivision.coordinates.toLocation())
                    // Metres are divided by 1000, then rounded to the nearest integer. So 1499 m
                    // gives 1 km, 1500 m gives 2 km and 400 m gives 0.
                    val distanceInKm = (distanceInMeters / 1000).roundToInt()
                    Subdivision.copyWithDistance(subdivision, distanceInKm)
                }
            )
        }
    }

    data class Params(
        val subdivisionsData: SubdivisionsData,
        val userLocation: GeoPoint
    )
}
