/*
 * Optional delivery variant plus an operator-calculation flag; both default to null and false.
 */
package checkout.params

import ru.cynetro.petrovich.cartcore.data.model.checkout.pickup.DeliveryRfVariantsItem

data class PickupRfParams(
    val deliveryRfVariant: DeliveryRfVariantsItem? = null,
    val isOperatorCalculate: Boolean = false
)
