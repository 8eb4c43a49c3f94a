/*
 * Wraps another comparator and breaks its ties by supplyDate, earliest first; pairs still equal
 * after that stay tied.
 */
package catalog.usecase

import ru.cynetro.petrovich.catalogcore.data.model.ProductPickupSubdivision

class PickupIdTieBreakComparator(private val baseComparator: Comparator<ProductPickupSubdivision>) : Comparator<ProductPickupSubdivision> {
    override fun compare(o1: ProductPickupSubdivision, o2: ProductPickupSubdivision): Int {
        val result = baseComparator.compare(o1, o2)
        return if (result == 0) compareValues(o1.supplyDate, o2.supplyDate) else result
    }
}
