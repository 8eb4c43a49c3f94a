package checkout.params

import ru.cynetro.petrovich.cartcore.data.model.checkout.pickup.DeliveryRfVariantsItem

/**
 * The inter-city delivery's chosen variant, or none with the price left to the operator
 * (isOperatorCalculate), as PickupRfParams holds a pickup point's.
 */
data class DeliveryRfVariantParams(
    val deliveryRfVariant: DeliveryRfVariantsItem? = null,
    val isOperatorCalculate: Boolean = false
)
