/*
 * Orders a product's pickup subdivisions for display. When a user location is given, each
 * subdivision first gets its distance in kilometres and the list is sorted nearest first. The list
 * is then always re-sorted by stock, remains and supply date, and because sortedWith is stable,
 * the distance order only decides among otherwise equal items.
 */
package catalog.usecase

import app.numeric.toLocation
import kotlin.math.roundToInt
import ru.cynetro.petrovich.catalogcore.data.model.ProductPickupSubdivision
import ru.cynetro.petrovich.commoncore.data.model.GeoPoint
import ru.cynetro.petrovich.commoncore.data.model.subdivisions.Subdivision
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary

class SortPickupSubdivisionsUseCase : UseCaseUnary<SortPickupSubdivisionsUseCase.Params, List<ProductPickupSubdivision>>() {

    data class Params(
        val subdivisions: List<ProductPickupSubdivision>,
        val userLocation: GeoPoint?
    )

    override suspend fun execute(params: Params): List<ProductPickupSubdivision> {
        return sortSubdivisions(params)
    }

    private fun sortSubdivisions(
        params: Params
    ): List<ProductPickupSubdivision> {
        val userLocation = params.userLocation
        var subdivisions = params.subdivisions
        // The stored distance is rounded, so 2,600 / 1000 = 2.6 becomes 3.
        if (userLocation != null) {
            // Distance to the user in kilometres, then nearest first
            subdivisions = subdivisions.map { subdivision ->
                    subdivision.copy(
                        subdivision = Subdivision.copyWithDistance(subdivision.subdivision,
                            (userLocation.toLocation()
                                .distanceTo(subdivision.subdivision.coordinates.toLocation()) / 1000).roundToInt()
                        )
                    )
                }.sortedWith(PickupDistanceComparator(params))
        }
        // The comparators take priority from the inside out: in stock first, then larger
        // remainsAmount, then earlier supplyDate.
        return subdivisions.sortedWith(
            PickupIdTieBreakComparator(
                PickupCodeTieBreakComparator(
                    PickupRatingComparator()
                )
            )
        )
    }
}
