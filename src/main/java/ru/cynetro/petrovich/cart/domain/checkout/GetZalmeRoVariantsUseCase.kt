/*
 * Builds the pickup screen model from all given pickup points plus one selected point. A point
 * preset in pickupParams always wins. Otherwise, if location is enabled and a last location is
 * available, the point nearest by distanceTo is chosen. Failing both, the first point in the list
 * is chosen.
 */
package ru.cynetro.petrovich.cart.domain.checkout

import pickup.LocatedItem
import app.numeric.intOrDefault
import app.numeric.toLocation
import app.location.LocationSource
import checkout.params.PickupSelection
import ui.zalmero.ZalmeRoScreenModel
import ru.cynetro.petrovich.commoncore.data.model.GeoPoint
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary

class GetZalmeRoVariantsUseCase(private val locationProvider: LocationSource) :
    UseCaseUnary<GetZalmeRoVariantsUseCase.Params, ZalmeRoScreenModel>() {

    override suspend fun execute(parameters: Params): ZalmeRoScreenModel {
        // Null when location is disabled or no last location is returned, which sends selection to
        // the first-point fallback.
        val coordinates: GeoPoint? = parameters
            .takeIf(Params::isLocationEnabled)
            ?.let { locationProvider.getLastLocation() }
        // Maps each point id to its distance truncated to Int; points sharing an id keep the last
        // distance computed.
        val distances = coordinates
            ?.let { coordinates ->
                parameters.pickupPointsVariants
                    .associate { point ->
                        val distance = coordinates.toLocation()
                            .distanceTo(point.geoPoint.toLocation())
                            .toInt()
                        Pair(point.id, distance)
                    }
            }
        val presetPoint = parameters.pickupParams?.point
        val point = presetPoint
            ?: if (distances == null) {
                // Without location or preset, an empty variant list yields a null selection.
                parameters.pickupPointsVariants.firstOrNull()
            } else {
                // Ids missing from the map count as Int.MAX_VALUE, and ties keep the earlier
                // point; for example, distances a=120 and b=45 select b.
                parameters.pickupPointsVariants
                    .minByOrNull { point ->
                        distances[point.id]
                            .intOrDefault(Int.MAX_VALUE)
                    }
            }
        return ZalmeRoScreenModel(
            pickupPoints = parameters.pickupPointsVariants,
            selectedPoint = point
        )
    }

    data class Params(
        val pickupPointsVariants: List<LocatedItem>,
        val isLocationEnabled: Boolean,
        val pickupParams: PickupSelection?
    )

}
