package analytics

import app.cart.models.CartProductWrapper
import ru.cynetro.petrovich.cartcore.data.model.cart.CartActionCampaign
import ru.cynetro.petrovich.cartcore.data.model.cart.CartCoupon

/** What the cart screen held when it was built: products, coupons, campaigns, card, discount and total. */
data class CartAnalyticInfo(
    val products: List<CartProductWrapper>,
    val coupons: List<CartCoupon>,
    val campaigns: List<CartActionCampaign>,
    val hasLoyaltyCard: Boolean,
    val discount: Double,
    val total: Double
) {
    companion object {
        val EMPTY = CartAnalyticInfo(emptyList(), emptyList(), emptyList(), false, 0.0, 0.0)
        val CHECKOUT_PICKUP = EMPTY
    }
}
