/*
 * Immutable pair of delivery notices with the list of DeliveryRfVariantsItem options.
 */
package checkout.items

import ru.cynetro.petrovich.cartcore.data.model.checkout.pickup.DeliveryRfVariantsItem

data class DeliveryRfPriceData(
    val deliveryAddressNotice: String,
    val deliveryPriceNotice: String,
    val deliveryRfVariants: List<DeliveryRfVariantsItem>
)
