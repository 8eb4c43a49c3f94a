/*
 * Builds the AppMetrica e-commerce order reported for the "purchase" event. It follows the same
 * item and payload scheme as AmBeginCheckoutEvent, but the order is keyed by transactionId and the
 * payload carries shipping data. The reported value also includes the shipping and lifting
 * charges. Common parameters are applied after the event keys and replace any that collide.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.appmetrica.events.checkout

import app.numeric.doubleOrZero
import com.yandex.metrica.ecommerce.ECommerceOrder
import ru.cynetro.petrovich.subfeatureanalitics.analytics.appmetrica.events.BaseAppMetricaEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.cart.FbAmCartProductItem
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.checkout.CheckoutShippingAnalyticType

@Suppress("LongParameterList")
class AmPurchaseEvent(
    private val screenName: FbAmAnalyticScreenName,
    private val transactionId: String,
    private val isCompanyOrder: Boolean,
    private val products: List<FbAmCartProductItem>,
    private val coupons: List<String>,
    private val personalPromoNames: List<String>,
    private val isBindLoyaltyCard: Boolean,
    private val cartDiscount: Double,
    private val cartPrice: Double,
    private val shippingPrice: Double,
    private val shippingType: CheckoutShippingAnalyticType,
    private val liftingPrice: Double?,
) : BaseAppMetricaEvent() {
    override val eventName: String
        get() = "purchase"

    fun toECommerceOrder(commonParams: Map<String, String>): ECommerceOrder {
        // The order id is the transaction id, which ties this purchase report to one specific
        // order.
        val order = ECommerceOrder(
            transactionId,
            products.map { item -> item.toECommerceCartItem(screenName) }
        )
        val orderParams = buildMap {
            put("promoCodes", coupons.joinToString())
            put("personal_promo", personalPromoNames.joinToString())
            put("loyalty_card", isBindLoyaltyCard.toString())
            put("cart_discount", cartDiscount.toString())
            put("company_order", isCompanyOrder.toString())
            // Value sums the cart, shipping and lifting prices, with liftingPrice passed through
            // doubleOrZero because it is nullable. For example, cart 1000.0, shipping 300.0 and
            // lifting 200.0 give "1500.0".
            val cartPriceWithoutLifting = cartPrice + shippingPrice
            put("value", (cartPriceWithoutLifting  + doubleOrZero(liftingPrice)).toString())
            put("unit", "RUB")
            // shipping_tier takes the shipping type's analyticParam, while "shipping" holds the
            // shipping price on its own, even though that price is also counted in value.
            put("shipping_tier", shippingType.analyticParam)
            put("shipping", shippingPrice.toString())
        }.toMutableMap().also { it.putAll(commonParams) }
        order.payload = orderParams
        return order
    }
}
