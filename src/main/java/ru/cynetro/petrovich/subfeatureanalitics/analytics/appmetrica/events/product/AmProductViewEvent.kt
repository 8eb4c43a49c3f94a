/*
 * Describes a product-details view as an AppMetrica event. toECommerceProduct merges the caller's
 * common params with product-specific keys into the product payload, and toECommerceReferrer names
 * the screen the view came from. Prices go through AppMetricaHelper.createPrice, while totalPrice
 * and discount are written as payload strings scaled down by 100. The fields are fixed at
 * construction, so repeated calls produce the same objects.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.appmetrica.events.product

import com.yandex.metrica.ecommerce.ECommerceProduct
import com.yandex.metrica.ecommerce.ECommerceReferrer
import ru.cynetro.petrovich.subfeatureanalitics.analytics.appmetrica.events.AppMetricaHelper
import ru.cynetro.petrovich.subfeatureanalitics.analytics.appmetrica.events.BaseAppMetricaEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.appmetrica.extensions.toECommerceScreen
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName

class AmProductViewEvent(
    private val screenName: FbAmAnalyticScreenName,
    private val productCode: String,
    private val productName: String,
    private val categories: List<Long>,
    private val price: Long,
    private val retailPrice: Long,
    private val totalPrice: Long,
    private val brandName: String?,
    private val discount: Long,
    private val promoId: String?,
    private val itemListName: String?
) : BaseAppMetricaEvent() {

    override val eventName: String
        get() = "SHOW_PRODUCT_DETAILS_EVENT"

    fun toECommerceProduct(commonParams: Map<String, String>): ECommerceProduct {
        return ECommerceProduct(productCode).apply {
            name = productName
            // Category ids become the product's category path in list order.
            categoriesPath = categories.map { categoryId -> categoryId.toString() }
            actualPrice = AppMetricaHelper.createPrice(price)
            originalPrice = AppMetricaHelper.createPrice(retailPrice)

            // Copies commonParams so the payload keys below never change the caller's map.
            val initialParams = commonParams.toMutableMap()

            brandName?.let { initialParams["item_brand"] = brandName }
            // Divides by 100 in floating point, so totalPrice 12345 becomes "123.45" and 500
            // becomes "5.0".
            initialParams["value"] = totalPrice.toDouble().div(100).toString()
            // Same scaling as value: discount 250 is written as "2.5".
            initialParams["discount"] = discount.toDouble().div(100).toString()
            promoId?.let { initialParams["promotion_id"] = promoId }
            itemListName?.let { initialParams["item_list_name"] = itemListName }

            // Always set, because value and discount are always present even when commonParams is
            // empty.
            payload = initialParams
        }
    }

    fun toECommerceReferrer(): ECommerceReferrer = ECommerceReferrer().apply {
        screen = screenName.toECommerceScreen()
    }
}
