package checkout.params

import checkout.items.DeliveryMapState
import ru.cynetro.petrovich.cart.data.models.checkout.CheckoutOverviewItem

/**
 * The overview's rows and the checkout settings they were built from. requiresCallOperator holds
 * when every step is filled (the order can be placed); isCallInfoKept when the call-back row is
 * shown, so a chosen call-back stays.
 */
class CheckoutScreenModel(
    val items: List<CheckoutOverviewItem>,
    val deliveryMapState: DeliveryMapState,
    val requiresCallOperator: Boolean,
    val isCallInfoKept: Boolean
)
