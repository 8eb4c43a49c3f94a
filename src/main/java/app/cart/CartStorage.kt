/*
 * Keeps the current small-cart snapshot and its LiveData counters, and builds per-product cart
 * item info from that snapshot. The cart field is assigned from outside. Every lookup reads it at
 * call time, so results follow the last snapshot assigned.
 */
package app.cart

import androidx.lifecycle.MutableLiveData
import app.cart.plugin.CartAnalytics
import app.cart.totals.SmallCart
import ru.cynetro.petrovich.cartcore.data.model.ItemCartInfo
import ru.cynetro.petrovich.cartcore.data.model.ItemProductAnalyticInfo
import ru.cynetro.petrovich.cartcore.data.model.RemainProductShortInfo
import ru.cynetro.petrovich.cartcore.data.model.SmallCartProduct
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.cart.RemoveFromCartUiInputType

class CartStorage{

    var cart:SmallCart? = null

    val cartCountData: MutableLiveData<Int> = MutableLiveData(0)
    /**
     * This is the same instance as cartCountData, not a copy, so setting either one notifies the
     * observers of both. It starts at 0.
     */
    val cartCount: MutableLiveData<Int> = cartCountData

    val eventData: MutableLiveData<CartChangeEvent> = MutableLiveData()
    /**
     * This aliases eventData. It has no initial value, so observers receive nothing until the
     * first event is set.
     */
    val event: MutableLiveData<CartChangeEvent> = eventData

    fun getProductByGuid(productGuid: String): SmallCartProduct? = findProductByGuid(cart, productGuid)

    fun buildCartItemInfo(
        productGuid: String,
        incrementStep: Double,
        info: ItemCartInfo?,
        remains: RemainProductShortInfo?,
        analyticInfo: ItemProductAnalyticInfo,
        screenName: FbAmAnalyticScreenName
    ): ItemCartInfo {
        // A passed-in info is reused as it is. Only when info is null is a new one built, with
        // MINUS removal and with cart analytics taken from the matching cart product, if there is
        // one.
        val mainInfo = info ?: ItemCartInfo(
            productGuid = productGuid,
            quantity = null,
            inProgress = false,
            analyticInfo = analyticInfo,
            incrementStep = incrementStep,
            remains = remains,
            screenNames = screenName,
            cartAnalyticInfo = findProductByGuid(cart, productGuid)?.let{ product ->
                CartAnalytics.toAnalyticInfo(product)
            },
            removeType = RemoveFromCartUiInputType.MINUS
        )
        // The quantity is overwritten even on a caller's object. It becomes null when the cart is
        // null or no longer holds the product.
        mainInfo.quantity = findProductByGuid(cart, productGuid)?.qty
        return mainInfo
    }

    companion object{
        /**
         * Returns the first product whose guid matches. It returns null if the cart or its product
         * list is null, or if nothing matches.
         */
        fun findProductByGuid(cart: SmallCart?, productGuid: String): SmallCartProduct? =
            cart?.products?.find { it.productGuid == productGuid }
    }
}
