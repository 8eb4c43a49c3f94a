/*
 * Describes a Firebase add_to_cart event. Each time eventParams is read, it builds a fresh Bundle
 * from the stored product data. Prices are converted to decimal amounts, optional fields are added
 * only when present, and categories are filled in last through CategoriesFiller.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.firebase.events.cart

import android.os.Bundle
import androidx.core.os.bundleOf
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.helpers.CategoriesFiller
import ru.cynetro.petrovich.subfeatureanalitics.analytics.firebase.events.BaseFirebaseEvent

data class FbAddProductToCartEvent(
    private val screenName: FbAmAnalyticScreenName,
    private val categories: List<Long>,
    private val productCode: String,
    private val productName: String,
    private val brandName: String?,
    private val price: Long,
    private val totalPrice: Long,
    private val quantity: Double,
    private val itemListName: String?,
    private val promoId: String?
) : BaseFirebaseEvent() {

    override val eventName: String get() {
        return "add_to_cart"
    }

    override val eventParams: Bundle get() {
        // price and totalPrice are divided by 100.0, so a totalPrice of 12990 is sent as value
        // 129.9. Currency is always RUB. Only productName is cut to the length limit; item_id and
        // the optional strings are passed as given.
        val bundle = bundleOf(
            "screen_name" to screenName.screenName,
            "item_id" to productCode,
            "item_name" to cutStringIfNeeded(productName),
            "value" to totalPrice / 100.0,
            "currency" to "RUB",
            "price" to price / 100.0,
            "quantity" to quantity
        )
        // Null optional fields are left out of the bundle rather than stored as null entries.
        if (brandName != null) {
            bundle.putString("item_brand", brandName)
        }
        if (itemListName != null) {
            bundle.putString("item_list_name", itemListName)
        }
        if (promoId != null) {
            bundle.putString("promotion_id", promoId)
        }
        // Categories go into the same bundle after every other key has been set.
        CategoriesFiller.fillCategories(bundle, categories)
        return bundle
    }
}
