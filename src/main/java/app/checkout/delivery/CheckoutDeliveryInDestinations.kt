package app.checkout.delivery

import androidx.navigation.NavDirections
import app.navigation.ActionOnlyNavDirections
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.cartcore.data.model.checkout.pickup.DeliveryRfVariantsItem

/** Where the checkout's delivery map leads: the delivery options, the inter-city variants or the payment types. */
class CheckoutDeliveryInDestinations {

    fun actionToDeliveryMethods(): NavDirections =
        ActionOnlyNavDirections(R.id.action_checkoutDeliveryMapFragment_to_checkoutDeliveryOptionsFragment)

    fun actionToDeliveryMethodsRf(variants: List<DeliveryRfVariantsItem>): NavDirections =
        ActionCheckoutDeliveryMapToDeliveryMethodsRf(variants.toTypedArray(), null)

    fun actionToRfPaymentTypes(): NavDirections = ActionOnlyNavDirections(R.id.checkoutPaymentTypesFragment)
}
