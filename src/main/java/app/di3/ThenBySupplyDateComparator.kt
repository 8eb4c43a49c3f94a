/*
 * Extends the flag order: when the earlier keys tie, the earlier supplyDate comes first, and
 * compareValues ranks a null date before any date.
 */
package app.di3

import pickup.CheckoutSubdivisionRemains
import java.util.Comparator

class ThenBySupplyDateComparator<T>(primary: ThenByFlagComparator<*>) : Comparator<Any?> {

    val primary: Comparator<Any?> = primary

    override fun compare(p0: Any?, p1: Any?): Int {
        val result = primary.compare(p0, p1)
        return if (result == 0) {
            compareValues(
                (p0 as CheckoutSubdivisionRemains).supplyDate,
                (p1 as CheckoutSubdivisionRemains).supplyDate,
            )
        } else {
            result
        }
    }

}
