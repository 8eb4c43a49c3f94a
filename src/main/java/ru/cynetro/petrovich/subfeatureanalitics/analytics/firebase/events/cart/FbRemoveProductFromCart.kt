/*
 * Describes a Firebase remove_from_cart event. It builds a fresh Bundle on each eventParams read,
 * in the same way as the add-to-cart event, but adds a type key from
 * RemoveFromCartUiInputType.analyticName and carries no brand. Optional fields are added only when
 * non-null, and CategoriesFiller then adds the categories to the same bundle.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.firebase.events.cart

import android.os.Bundle
import androidx.core.os.bundleOf
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.helpers.CategoriesFiller
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.cart.RemoveFromCartUiInputType
import ru.cynetro.petrovich.subfeatureanalitics.analytics.firebase.events.BaseFirebaseEvent

data class FbRemoveProductFromCart(
    private val screenName: FbAmAnalyticScreenName,
    private val type: RemoveFromCartUiInputType,
    private val productCode: Long,
    private val productName: String,
    private val categories: List<Long>,
    private val price: Long,
    private val totalPrice: Long,
    private val quantity: Double,
    private val itemListName: String?,
    private val promoId: String?
) : BaseFirebaseEvent() {

    override val eventName: String get() {
        return "remove_from_cart"
    }

    override val eventParams: Bundle get() {
        // Here productCode is a Long, so item_id is stored as a Long value. Prices are converted
        // by dividing by 100.0; for example, price 4550 with quantity 2.0 and totalPrice 9100
        // gives price 45.5 and value 91.0. Only productName is cut to the length limit.
        val bundle = bundleOf(
            "screen_name" to screenName.screenName,
            "type" to type.analyticName,
            "item_id" to productCode,
            "item_name" to cutStringIfNeeded(productName),
            "value" to totalPrice / 100.0,
            "currency" to "RUB",
            "price" to price / 100.0,
            "quantity" to quantity
        )
        // promotion_id and item_list_name are put in only when they are non-null, so absent values
        // produce no key at all.
        if (promoId != null) {
            bundle.putString("promotion_id", promoId)
        }
        if (itemListName != null) {
            bundle.putString("item_list_name", itemListName)
        }
        // Categories are added after all other parameters, into the bundle that is returned.
        CategoriesFiller.fillCategories(bundle, categories)
        return bundle
    }
}
