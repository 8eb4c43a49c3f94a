/*
 * Loads the shops with their remains for the user type and returns them sorted by a chain of
 * comparators. When location is enabled, the distance from the last known location to each
 * subdivision's coordinates is computed first. That distance map goes to the outermost comparator,
 * ThenByPriorityComparator, which otherwise receives null. Each comparator takes the next one as
 * its constructor argument, in the nesting order written.
 */
package ru.cynetro.petrovich.cart.domain.checkout

import app.di.factory2.CheckoutDataSource
import pickup.CheckoutSubdivisionRemains
import app.di3.EnoughFirstComparator
import app.di3.ThenByFlagComparator
import app.di3.ThenByMissingCountComparator
import app.di3.ThenByPriorityComparator
import app.di3.ThenBySupplyDateComparator
import app.numeric.toLocation
import app.location.LocationSource
import ru.cynetro.petrovich.commoncore.data.model.GeoPoint
import ru.cynetro.petrovich.commoncore.data.model.UserType
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary

class LoadCheckoutShopsUseCase(
    private val checkoutRepository: CheckoutDataSource,
    private val locationProvider: LocationSource
) :
    UseCaseUnary<LoadCheckoutShopsUseCase.Params, List<CheckoutSubdivisionRemains>>() {

    override suspend fun execute(parameters: Params): List<CheckoutSubdivisionRemains> {
        val params = parameters
        val subdivisions = checkoutRepository.getShops(params.userType)

        // getLastLocation is called only when location is enabled; it may still return null, which
        // leaves the distance map null.
        val location: GeoPoint? = if (params.isLocationEnabled) {
            locationProvider.getLastLocation()
        } else {
            null
        }

        // Расстояние от пользователя до каждого подразделения
        val hashMap = location?.let {
            // Keyed by subdivisionGuid; a repeated guid overwrites the earlier distance, and
            // insertion order follows the shop list.
            val map = LinkedHashMap<String, Int>()
            // The user location is converted once, outside the loop.
            val l = it.toLocation()
            subdivisions.forEach { remains ->
                val item = remains.subdivision
                map.put(
                    item.subdivisionGuid,
                    l.distanceTo(item.coordinates.toLocation()).toInt()
                )
            }
            map
        }

        // sortedWith returns a new list and is stable, so shops that compare equal keep repository
        // order.
        return subdivisions
            .sortedWith(
                ThenByPriorityComparator<CheckoutSubdivisionRemains>(
                    ThenByMissingCountComparator<CheckoutSubdivisionRemains>(
                        ThenBySupplyDateComparator<CheckoutSubdivisionRemains>(
                            ThenByFlagComparator<CheckoutSubdivisionRemains>(
                                EnoughFirstComparator<CheckoutSubdivisionRemains>()
                            )
                        )
                    ), hashMap
                )
            )
    }

    data class Params(
        val userType: UserType,
        val isLocationEnabled: Boolean
    )

}
