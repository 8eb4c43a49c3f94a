package checkout

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.cartcore.data.model.checkout.pickup.CheckoutPickupCartInitModel

/**
 * From a pickup place's "Изменить заказ" to the pickup cart; the shop and its missing goods travel
 * under "remains", the key CheckoutPickupCartFragmentArgs reads.
 */
data class ActionCheckoutPickupToCheckoutPickupCart(val remains: CheckoutPickupCartInitModel) : NavDirections {
    override val actionId: Int get() = R.id.checkout_pickup_cart_fragment

    override val arguments: Bundle
        get() = Bundle().apply { putParcelable("remains", remains) }
}
