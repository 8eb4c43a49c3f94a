/*
 * Describes one product for analytics and renders it two ways, as a Firebase Bundle and as an
 * AppMetrica parameter map. Both getters build a new result on every access and fill the same keys
 * in the same order: item id, the name passed through cutStringIfNeeded and the price, then
 * categories, then list name, promotion id and brand, each only when not null.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.product

import android.os.Bundle

import androidx.core.os.bundleOf

import com.google.firebase.analytics.FirebaseAnalytics

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.helpers.CategoriesFiller
import ru.cynetro.petrovich.subfeatureanalitics.analytics.firebase.events.BaseFirebaseEvent

data class FbAmProductItem(
    private val productName: String,
    val productCode: Long,
    private val price: Long,
    private val categories: List<Long>,
    private val itemListName: String?,
    private val promotionId: String?,
    private val brand: String?,
) : BaseFnAmBaseParamsModel {

    /**
     * The product code doubles as the model id, so 1042 gives "1042".
     */
    override val id: String
        get() = productCode.toString()

    override val bundle: Bundle
        get() {
            // Price is a Long divided by 100.0, so 12345 is stored as the Double 123.45.
            return bundleOf(
                FirebaseAnalytics.Param.ITEM_ID to productCode.toString(),
                FirebaseAnalytics.Param.ITEM_NAME to BaseFirebaseEvent.cutStringIfNeeded(productName),
                FirebaseAnalytics.Param.PRICE to price / 100.0
            ).also {
                CategoriesFiller.fillCategories(it, categories)
                itemListName?.let { name ->
                    it.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, name)
                }
                promotionId?.let { id ->
                    it.putString(FirebaseAnalytics.Param.PROMOTION_ID, id)
                }
                brand?.let { brand ->
                    it.putString(FirebaseAnalytics.Param.ITEM_BRAND, brand)
                }
            }
        }

    /**
     * Mirrors bundle but gathers pairs in a list and turns them into a map at the end, so a key
     * added twice keeps its last value; the price goes in as text, so 12345 becomes "123.45".
     */
    override val appMetricaParams: Map<String, Any>
        get() = mutableListOf<Pair<String, Any>>(
            FirebaseAnalytics.Param.ITEM_ID to productCode.toString(),
            FirebaseAnalytics.Param.ITEM_NAME to BaseFirebaseEvent.cutStringIfNeeded(productName),
            FirebaseAnalytics.Param.PRICE to (price / 100.0).toString(),
        ).also {
            CategoriesFiller.fillCategories(it, categories)
            itemListName?.let { name ->
                it.add(FirebaseAnalytics.Param.ITEM_LIST_NAME to name)
            }
            promotionId?.let { id ->
                it.add(FirebaseAnalytics.Param.PROMOTION_ID to id)
            }
            brand?.let { brand ->
                it.add(FirebaseAnalytics.Param.ITEM_BRAND to brand)
            }
        }.toMap()
}
