/*
 * Carries the whole state the cart screen renders: the item list and selection sets, ordering
 * availability, loyalty and analytics data, and a loading flag. As a data class it compares by
 * value, so two models built from equal inputs are equal.
 */
package app.cart.navigation

import analytics.CartAnalyticInfo
import app.cart.screen.CartScreenItem
import app.profile.CompanyInput
import app.profile.DeliverySlot
import ru.cynetro.petrovich.cart.data.models.cart.loyalty.CartCardLoyaltyState
import ru.cynetro.petrovich.cartcore.data.model.SmallCartProduct

data class CartScreenModel(
    val items: List<CartScreenItem>,
    val cartSummaryInfo: DeliverySlot,
    val absentProducts: List<SmallCartProduct>,
    val selectedProductsGuids: Set<String>,
    val allAvailableProductsGuids: Set<String>,
    val renbeVexState: CompanyInput?,
    val isAvailableOrdering: Boolean,
    val orderingMessage: String,
    val cartCardLoyaltyState: CartCardLoyaltyState,
    val cartLoyaltyScreenModel: CartLoyaltyScreenModel,
    val cartAnalyticInfo: CartAnalyticInfo,
    val isLoading: Boolean
) {
    companion object {
        /**
         * Every list and set is empty, ordering is off with an empty message, and loyalty starts
         * in INIT, giving a neutral starting state.
         */
        val EMPTY = CartScreenModel(
            items = emptyList(),
            cartSummaryInfo = DeliverySlot.EMPTY,
            absentProducts = emptyList(),
            selectedProductsGuids = emptySet(),
            allAvailableProductsGuids = emptySet(),
            renbeVexState = null,
            isAvailableOrdering = false,
            orderingMessage = "",
            cartCardLoyaltyState = CartCardLoyaltyState.INIT,
            cartLoyaltyScreenModel = CartLoyaltyScreenModel(),
            cartAnalyticInfo = CartAnalyticInfo.EMPTY,
            isLoading = false
        )
        /**
         * An alias for the same instance, not a separate copy.
         */
        val EMPTY_CART = EMPTY
    }
}
