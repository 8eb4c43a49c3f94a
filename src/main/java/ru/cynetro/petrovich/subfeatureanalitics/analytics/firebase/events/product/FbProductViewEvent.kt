/*
 * Assembles a view_item event Bundle for one product. The screen, money, id and name keys are
 * always set first. CategoriesFiller then adds the category keys, and the promotion, brand and
 * list name keys are added only when their values are non-null.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.firebase.events.product

import android.os.Bundle

import androidx.core.os.bundleOf

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.helpers.CategoriesFiller
import ru.cynetro.petrovich.subfeatureanalitics.analytics.firebase.events.BaseFirebaseEvent

data class FbProductViewEvent(
    private val screenName: FbAmAnalyticScreenName,
    private val totalPrice: Long,
    private val productCode: Long,
    private val productName: String,
    private val brandName: String?,
    private val categories: List<Long>,
    private val price: Long,
    private val discount: Long,
    private val promoId: String?,
    private val itemListName: String?
) : BaseFirebaseEvent() {
    override val eventName = "view_item"
    /**
     * The Bundle is rebuilt on each read from the constructor values.
     */
    override val eventParams: Bundle
        get() {

            // Money values are divided by 100.0, so a Long of 12990 is stored as the Double 129.9,
            // and currency is always RUB.
            return bundleOf(
                "screen_name" to screenName.screenName,
                "value" to totalPrice/100.0,
                "currency" to "RUB",
                "item_id" to productCode,
                "item_name" to productName.cutStringIfNeeded(),
                "price" to price/100.0,
                "discount" to discount/100.0
            ).apply {
                CategoriesFiller.fillCategories(this, categories)

                // Unlike the other strings, promoId is stored without going through
                // cutStringIfNeeded.
                promoId?.let { putString("promotion_id", promoId) }
                brandName?.let { putString("item_brand", it.cutStringIfNeeded()) }
                itemListName?.let { putString("item_list_name", it.cutStringIfNeeded()) }
            }
        }
}
