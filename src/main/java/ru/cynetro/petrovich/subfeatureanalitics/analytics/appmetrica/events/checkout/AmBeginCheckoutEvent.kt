/*
 * Builds the AppMetrica e-commerce order reported for the "begin_checkout" event. Each cart
 * product becomes a cart item through toECommerceCartItem, tagged with the event's screen name.
 * Cart-level facts go into the order's payload as strings. Caller-supplied common parameters are
 * merged last, so they override any event key with the same name.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.appmetrica.events.checkout

import com.yandex.metrica.ecommerce.ECommerceOrder
import ru.cynetro.petrovich.subfeatureanalitics.analytics.appmetrica.events.BaseAppMetricaEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.cart.FbAmCartProductItem

data class AmBeginCheckoutEvent(
    private val screenName: FbAmAnalyticScreenName,
    private val isCompanyOrder: Boolean,
    private val products: List<FbAmCartProductItem>,
    private val coupons: List<String>,
    private val personalPromoNames: List<String>,
    private val isBindLoyaltyCard: Boolean,
    private val cartDiscount: Double,
    private val cartPrice: Double,
)  : BaseAppMetricaEvent() {
    override val eventName: String
        get() = "begin_checkout"

    fun toECommerceOrder(commonParams: Map<String, String>): ECommerceOrder {
        // The order id is left blank here; AmPurchaseEvent is the one that supplies a transaction
        // id.
        val order = ECommerceOrder(
            "",
            products.map { item -> item.toECommerceCartItem(screenName) }
        )
        val orderParams = buildMap {
            // joinToString uses its default ", " separator, so ["A","B"] becomes "A, B" and an
            // empty list becomes an empty value.
            put("promoCodes", coupons.joinToString())
            put("personal_promo", personalPromoNames.joinToString())
            put("loyalty_card", isBindLoyaltyCard.toString())
            put("cart_discount", cartDiscount.toString())
            put("company_order", isCompanyOrder.toString())
            // Here value is the cart price alone, with no shipping added; Double.toString gives
            // 1500.0 as "1500.0".
            put("value", cartPrice.toString())
            put("unit", "RUB")
        }.toMutableMap().also { it.putAll(commonParams) }
        order.payload = orderParams
        return order
    }
}
