/*
 * Holds one cart product's data and turns it into analytics payloads in two forms. One is a flat
 * list of parameters, exposed as a map for AppMetrica and as an Android Bundle. The other is an
 * AppMetrica e-commerce cart item with product, price, quantity and the referring screen. Both
 * getters rebuild the list on every read.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.cart

import android.os.Bundle
import androidx.core.os.bundleOf
import com.yandex.metrica.ecommerce.ECommerceCartItem
import com.yandex.metrica.ecommerce.ECommerceProduct
import com.yandex.metrica.ecommerce.ECommerceReferrer
import ru.cynetro.petrovich.subfeatureanalitics.analytics.appmetrica.events.AppMetricaHelper
import ru.cynetro.petrovich.subfeatureanalitics.analytics.appmetrica.extensions.toECommerceScreen
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.helpers.CategoriesFiller

data class FbAmCartProductItem(
    private val productName: String,
    val productCode: Long,
    private val availabilityStatus: FbAmProductAvailabilityStatus,
    private val price: Long,
    private val retailPrice: Long,
    private val discount: Double,
    private val quantity: Double,
    private val categories: List<Long>
) {
    /**
     * The cart item price comes from price; retailPrice is used only as the product's original
     * price.
     */
    private fun createECommercePrice() = AppMetricaHelper.createPrice(price)

    private fun createECommerceProduct(): ECommerceProduct {
        return ECommerceProduct(productCode.toString()).apply {
            setName(productName)
            setActualPrice(AppMetricaHelper.createPrice(price))
            setOriginalPrice(AppMetricaHelper.createPrice(retailPrice))
            setCategoriesPath(categories.map { categoryId -> categoryId.toString() })
            // Payload values are turned into strings, while getParams keeps discount and quantity
            // as numbers.
            setPayload(
                mapOf(
                    "item_availability_status" to availabilityStatus.analyticName,
                    "discount" to discount.toString(),
                    "quantity" to quantity.toString()
                )
            )
        }
    }

    private fun getParams(): MutableList<Pair<String, Any>> {
        return mutableListOf<Pair<String, Any>>(
            "item_id" to productCode.toString(),
            "item_name" to productName,
            "item_availability_status" to availabilityStatus.analyticName,
            "discount" to discount,
            "price" to price.toDouble() / 100,
            "quantity" to quantity,
        ).apply {
            // CategoriesFiller receives this mutable list with the category IDs before the list is
            // returned.
            CategoriesFiller.fillCategories(this, categories)
        }
    }

    val appMetricaParams: Map<String, Any> get() = getParams().toMap()

    /**
     * Spreads the same pairs into bundleOf, so keys and values match appMetricaParams.
     */
    val bundle: Bundle get() = bundleOf(*getParams().toTypedArray())

    fun toECommerceCartItem(screenName: FbAmAnalyticScreenName): ECommerceCartItem {
        return ECommerceCartItem(
            createECommerceProduct(),
            createECommercePrice(),
            quantity
        ).apply {
            val eCommerceScreen = screenName.toECommerceScreen()
            val eCommerceReferrer = ECommerceReferrer()
            // The referrer carries only the screen converted from screenName.
            eCommerceReferrer.setScreen(eCommerceScreen)
            setReferrer(eCommerceReferrer)
        }
    }
}
