/*
 * Orders pickup subdivisions nearest first by distance from params.userLocation, using raw
 * distances computed on every comparison rather than the stored rounded kilometres.
 */
package catalog.usecase

import app.numeric.toLocation
import ru.cynetro.petrovich.catalogcore.data.model.ProductPickupSubdivision

class PickupDistanceComparator(val params: SortPickupSubdivisionsUseCase.Params) : Comparator<ProductPickupSubdivision> {

    override fun compare(o1: ProductPickupSubdivision, o2: ProductPickupSubdivision): Int {
        // userLocation must be non-null, or !! throws; the sort use case builds this only inside
        // its null check.
        return compareValues(
            o1.subdivision.coordinates.toLocation().distanceTo(params.userLocation!!.toLocation()),
            o2.subdivision.coordinates.toLocation().distanceTo(params.userLocation.toLocation())
        )
    }
}
