package analytics

import ru.cynetro.petrovich.cartcore.data.model.SmallCartProduct
import ru.cynetro.petrovich.cartcore.data.model.cart.CartActionCampaign
import ru.cynetro.petrovich.cartcore.data.model.cart.CartCoupon
import ru.cynetro.petrovich.catalogcore.data.model.ProductDetails
import ru.cynetro.petrovich.commonnetwork.data.model.ProductAccessibility

/** A cart product with its details and the group it was sorted into, for the cart's analytics. */
data class CartProductWrapper(
    val product: SmallCartProduct,
    val details: ProductDetails,
    val accessibility: ProductAccessibility
)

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
