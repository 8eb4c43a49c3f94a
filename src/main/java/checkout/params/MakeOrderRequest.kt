package checkout.params

import app.checkout3.ServicesParam
import checkout.delivery.DeliveryDateParams
import checkout.items.CheckoutMethodOfObtaining
import checkout.items.CheckoutPaymentType
import ru.cynetro.petrovich.cart.data.models.checkout.CallTimeVariant
import ru.cynetro.petrovich.cart.data.models.checkout.DeliveryAddressParams
import ru.cynetro.petrovich.cart.data.models.checkout.DeliveryMethodType
import ru.cynetro.petrovich.contacts.data.model.Contact
import ru.cynetro.petrovich.profile.data.model.Company

/**
 * The overview's choices for placing an order (MakeOrderRepositoryImpl turns them into the
 * request): delivery or pickup with their params, payment, services, contact, call-back, comment,
 * promo code and the buyer's company.
 */
data class MakeOrderRequest(
    val isRegional: Boolean,
    val deliveryMethodType: DeliveryMethodType,
    val deliveryAddressParams: DeliveryAddressParams?,
    val deliveryDateParams: DeliveryDateParams?,
    val deliveryRfVariantParams: DeliveryRfVariantParams?,
    val pickupSelection: PickupSelection?,
    val paymentType: CheckoutPaymentType?,
    val servicesParam: ServicesParam?,
    val contact: Contact?,
    val callRequired: Boolean?,
    val callTimeVariant: CallTimeVariant?,
    val comment: String,
    val promoCode: String?,
    val company: Company?,
    val checkoutMethodOfObtaining: CheckoutMethodOfObtaining?,
    val deliveryTime: String? = null
)
