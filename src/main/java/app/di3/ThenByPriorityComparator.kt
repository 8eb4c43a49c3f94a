/*
 * Last link of the subdivision ordering, which compares in turn by isEnough descending,
 * canBeSupplied descending, supplyDate ascending and missingProductCount ascending, and finally by
 * priority ascending.
 */
package app.di3

import pickup.CheckoutSubdivisionRemains
import java.util.Comparator
import java.util.LinkedHashMap

class ThenByPriorityComparator<T>(
    primary: ThenByMissingCountComparator<*>,
    priorities: LinkedHashMap<String, Int>?
) : Comparator<Any?> {

    val primary: Comparator<Any?> = primary

    val priorities: Map<String, Int>? = priorities

    override fun compare(p0: Any?, p1: Any?): Int {
        val result = primary.compare(p0, p1)
        return if (result == 0) {
            // A subdivision missing from priorities, or a null map, counts as 1. With priorities
            // {A: 0}, A gets 0 and B gets 1, so A comes first.
            compareValues(
                priorities?.get((p0 as CheckoutSubdivisionRemains).subdivision.subdivisionGuid)
                    ?: 1,
                priorities?.get((p1 as CheckoutSubdivisionRemains).subdivision.subdivisionGuid)
                    ?: 1,
            )
        } else {
            result
        }
    }

}
