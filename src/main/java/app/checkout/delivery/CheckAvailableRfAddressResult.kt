/*
 * Immutable pair of delivery address parameters and the matching price data, compared by value.
 */
package app.checkout.delivery

import checkout.items.DeliveryRfPriceData
import ru.cynetro.petrovich.cart.data.models.checkout.DeliveryAddressParams

data class CheckAvailableRfAddressResult(
    val deliveryParams: DeliveryAddressParams,
    val deliveryRfPriceData: DeliveryRfPriceData
)
