/*
 * Describes a removal from the cart and turns it into an AppMetrica cart item in the same shape as
 * the add event: product from event fields plus caller payload, total price, quantity, and a
 * referrer carrying the screen. Unlike the add event, it also records the removal input type in
 * the referrer and sends no brand.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.appmetrica.events.cart

import com.yandex.metrica.ecommerce.ECommerceCartItem
import com.yandex.metrica.ecommerce.ECommercePrice
import com.yandex.metrica.ecommerce.ECommerceProduct
import com.yandex.metrica.ecommerce.ECommerceReferrer

import ru.cynetro.petrovich.subfeatureanalitics.analytics.appmetrica.events.AppMetricaHelper
import ru.cynetro.petrovich.subfeatureanalitics.analytics.appmetrica.events.BaseAppMetricaEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.appmetrica.extensions.toECommerceScreen
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.cart.RemoveFromCartUiInputType

data class AmCartItemRemoveEvent(
    private val screenName: FbAmAnalyticScreenName,
    private val type: RemoveFromCartUiInputType,
    private val productCode: Long,
    private val productName: String,
    private val categories: List<Long>,
    private val price: Long,
    private val retailPrice: Long,
    private val totalPrice: Long,
    private val quantity: Double,
    private val itemListName: String?,
    private val promoId: String?
) : BaseAppMetricaEvent() {

    override val eventName: String
        get() = "REMOVE_CART_ITEM_EVENT"

    private fun createECommercePrice(): ECommercePrice {
        // The cart item's price is totalPrice; price and retailPrice go to the product instead.
        return AppMetricaHelper.createPrice(totalPrice)
    }

    private fun createECommerceProduct(commonParams: Map<String, String>): ECommerceProduct =
        ECommerceProduct(productCode.toString()).apply {
            name = productName
            categoriesPath = categories.map { it.toString() }
            actualPrice = AppMetricaHelper.createPrice(price)
            originalPrice = AppMetricaHelper.createPrice(retailPrice)
            // Works on a copy of commonParams, so the caller's map stays unchanged; non-null
            // promoId and itemListName are added, overwriting same-named keys.
            payload = commonParams.toMutableMap().apply {
                promoId?.let { put("promotion_id", it) }
                itemListName?.let { put("item_list_name", it) }
            }
        }

    fun toECommerceCartItem(commonParams: Map<String, String>): ECommerceCartItem {
        return ECommerceCartItem(
            createECommerceProduct(commonParams),
            createECommercePrice(),
            quantity
        ).apply {
            referrer = ECommerceReferrer().apply {
                screen = screenName.toECommerceScreen()
                // Qualified with this@AmCartItemRemoveEvent because inside the apply block a plain
                // type would refer to the referrer's own property.
                type = this@AmCartItemRemoveEvent.type.analyticName
            }
        }
    }
}
