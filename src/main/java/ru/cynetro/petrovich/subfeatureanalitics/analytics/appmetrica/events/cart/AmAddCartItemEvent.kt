/*
 * Describes an add-to-cart action and turns it into an AppMetrica cart item. toECommerceCartItem
 * builds the product from the event fields and a caller-supplied payload, then attaches the total
 * price and quantity, and tags the referrer with the screen. All amounts are Long hundredths
 * converted by AppMetricaHelper.createPrice.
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

data class AmAddCartItemEvent(
    private val screenName: FbAmAnalyticScreenName,
    private val categories: List<Long>,
    private val productCode: String,
    private val productName: String,
    private val brandName: String?,
    private val price: Long,
    private val retailPrice: Long,
    private val totalPrice: Long,
    private val quantity: Double,
    private val itemListName: String?,
    private val promoId: String?
) : BaseAppMetricaEvent() {

    override val eventName: String
        get() = "ADD_CART_ITEM_EVENT"

    private fun createECommercePrice(): ECommercePrice {
        // The cart item's price is totalPrice, while the product's actual and original prices come
        // from price and retailPrice.
        return AppMetricaHelper.createPrice(totalPrice)
    }

    private fun createECommerceProduct(commonParams: Map<String, String>): ECommerceProduct =
        ECommerceProduct(productCode).apply {
            name = productName
            // Category ids become strings in list order, so [12, 7] gives ["12", "7"].
            categoriesPath = categories.map { it.toString() }
            actualPrice = AppMetricaHelper.createPrice(price)
            originalPrice = AppMetricaHelper.createPrice(retailPrice)
            // Works on a copy, so the caller's commonParams map is left unchanged; the optional
            // fields below overwrite any same-named key in it.
            payload = commonParams.toMutableMap().apply {
                // Null optional fields are skipped, leaving no key at all.
                brandName?.let { put("item_brand", it) }
                itemListName?.let { put("item_list_name", it) }
                promoId?.let { put("promotion_id", it) }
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
            }
        }
    }
}
