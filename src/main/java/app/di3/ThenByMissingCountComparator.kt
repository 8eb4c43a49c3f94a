/*
 * Extends the supply-date order: when all earlier keys tie, the entry with the smaller
 * missingProductCount sorts first.
 */
package app.di3

import pickup.CheckoutSubdivisionRemains
import java.util.Comparator

class ThenByMissingCountComparator<T>(primary: ThenBySupplyDateComparator<*>) : Comparator<Any?> {

    val primary: Comparator<Any?> = primary

    override fun compare(p0: Any?, p1: Any?): Int {
        val result = primary.compare(p0, p1)
        return if (result == 0) {
            compareValues(
                (p0 as CheckoutSubdivisionRemains).missingProductCount,
                (p1 as CheckoutSubdivisionRemains).missingProductCount,
            )
        } else {
            result
        }
    }

}
