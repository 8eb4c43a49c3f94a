/*
 * Puts in-stock subdivisions before those not in stock, because compareValues gets its arguments
 * swapped.
 */
package catalog.usecase

import ru.cynetro.petrovich.catalogcore.data.model.ProductPickupSubdivision

class PickupRatingComparator : Comparator<ProductPickupSubdivision> {
    override fun compare(o1: ProductPickupSubdivision, o2: ProductPickupSubdivision): Int {
        return compareValues(o2.isInStock, o1.isInStock)
    }
}
