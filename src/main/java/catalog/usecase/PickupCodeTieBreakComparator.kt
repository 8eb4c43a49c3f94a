/*
 * Wraps another comparator; when that comparator reports a tie, the subdivision with the larger
 * remainsAmount comes first.
 */
package catalog.usecase

import ru.cynetro.petrovich.catalogcore.data.model.ProductPickupSubdivision

class PickupCodeTieBreakComparator(private val baseComparator: Comparator<ProductPickupSubdivision>) : Comparator<ProductPickupSubdivision> {
    override fun compare(o1: ProductPickupSubdivision, o2: ProductPickupSubdivision): Int {
        val result = baseComparator.compare(o1, o2)
        // The swapped arguments make this descending, so remains of 5 sort before 2.
        return if (result == 0) compareValues(o2.remainsAmount, o1.remainsAmount) else result
    }
}
