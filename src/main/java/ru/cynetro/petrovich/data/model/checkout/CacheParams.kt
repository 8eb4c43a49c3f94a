/*
 * Groups in one immutable value the parameters for each checkout request step, together with the
 * cart, availability flags, local order data and a millisecond time value.
 */
package ru.cynetro.petrovich.data.model.checkout

import ru.cynetro.petrovich.data.model.LocalOrderParams
import ru.cynetro.petrovich.data.model.cart.FullCart
import ru.cynetro.petrovich.data.remote.requestsparams.checkout.CheckoutParams

/**
 * Only fullCart is nullable, so every other member must be supplied on construction.
 */
data class CacheParams(
    val checkoutParams: CheckoutParams,
    val deliveryVariantsParams: DeliveryVariantsParams,
    val extraServicesParams: ExtraServicesParams,
    val paymentMethodsParams: PaymentMethodsParams,
    val makeOrderParams: MakeOrderParams,
    val fullCart: FullCart?,
    val checkoutInfo: CheckoutInfo,
    val localOrderParams: LocalOrderParams,
    val termTimeInMillis: Long,
)
