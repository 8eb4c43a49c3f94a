/*
 * Closed set of two pickup choices, a shop or a pickup point, each exposing its chosen place as a
 * LocatedItem.
 */
package checkout.params

import pickup.CheckoutSubdivisionRemains
import pickup.LocatedItem
import ru.cynetro.petrovich.cartcore.data.model.checkout.pickup.DeliveryRfVariantsItem

sealed interface PickupSelection{
    val point: LocatedItem
    data class Shop(override val point: CheckoutSubdivisionRemains): PickupSelection
    data class PickupPoint(override val point: DeliveryRfVariantsItem): PickupSelection
}
