/*
 * Outcome of a local delivery-address check: either a success with the params, the price and an
 * availability flag, or a forbidden region.
 */
package ru.cynetro.petrovich.cart.presentation.checkout.delivery.address

import app.delivery.DeliveryPrice
import ru.cynetro.petrovich.cart.data.models.checkout.DeliveryAddressParams

sealed interface DeliveryAddressCheckResult {
    class Success(
        val params: DeliveryAddressParams,
        val deliveryCheckoutPrice: DeliveryPrice,
        val available: Boolean
    ) : DeliveryAddressCheckResult

    data object ForbiddenRegion : DeliveryAddressCheckResult
}
