/*
 * Groups the inputs for the checkout services step: the services, string-keyed comments, an
 * optional lifting selection and price, and a Boolean per service type.
 */
package app.checkout3

import checkout.items.CheckoutService
import checkout.items.CheckoutServiceSelection
import ru.cynetro.petrovich.commoncore.data.model.delivery.CheckoutServiceType

data class ServicesParam(
    val services: List<CheckoutService>,
    val comments: Map<String, String>,
    val checkoutLiftingParams: CheckoutServiceSelection?,
    val liftingPrice: Double?,
    val analyticsServices: Map<CheckoutServiceType, Boolean>
)
