/*
 * Extends the enough-first order: when isEnough ties, canBeSupplied decides, again with the
 * arguments swapped so the larger value sorts first.
 */
package app.di3

import pickup.CheckoutSubdivisionRemains
import java.util.Comparator

class ThenByFlagComparator<T>(primary: EnoughFirstComparator<*>) : Comparator<Any?> {

    val primary: Comparator<Any?> = primary

    override fun compare(p0: Any?, p1: Any?): Int {
        val result = primary.compare(p0, p1)
        return if (result == 0) {
            compareValues(
                (p1 as CheckoutSubdivisionRemains).canBeSupplied,
                (p0 as CheckoutSubdivisionRemains).canBeSupplied,
            )
        } else {
            result
        }
    }

}
