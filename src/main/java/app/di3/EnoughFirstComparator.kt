/*
 * Compares isEnough with the arguments swapped, so the larger value sorts first. For Booleans this
 * puts true before false.
 */
package app.di3

import pickup.CheckoutSubdivisionRemains
import java.util.Comparator

class EnoughFirstComparator<T> : Comparator<Any?> {

    override fun compare(p0: Any?, p1: Any?): Int {
        return compareValues(
            (p1 as CheckoutSubdivisionRemains).isEnough,
            (p0 as CheckoutSubdivisionRemains).isEnough,
        )
    }

}
