/*
 * Orders delivery variants by deliveryCost in ascending order using compareValues, which puts a
 * null cost first. Any other element type fails its cast.
 */
package app.di3

import ru.cynetro.petrovich.cartcore.data.model.checkout.pickup.DeliveryRfVariantsItem
import java.util.Comparator

class DeliveryRfVariantComparator<T> : Comparator<Any?> {

    override fun compare(p0: Any?, p1: Any?): Int {
        return compareValues(
            (p0 as DeliveryRfVariantsItem).deliveryCost,
            (p1 as DeliveryRfVariantsItem).deliveryCost,
        )
    }

}
