/*
 * Builds the add_to_estimate analytics event for a product added to an estimate. Unlike the
 * comparison and wishlist events it has no item name, adds estimate_id and quantity, and accepts a
 * missing screen name. Because it is a data class, two instances with equal fields compare equal.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.common

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.helpers.CategoriesFiller

data class FbAmAddToEstimateEvent(
    private val screenName: FbAmAnalyticScreenName?,
    private val estimateId: String,
    private val quantity: Double,
    private val categories: List<Long>,
    private val productCode: Long,
    private val brand: String?,
    private val price: Long,
    private val totalPrice: Long,
    private val promotionId: String?,
    private val itemListName: String?
) : BaseFireBaseAndAppMetricaEvent() {

    override val eventName get() = "add_to_estimate"

    /**
     * A null screen name is sent as the literal text "null", so the screen_name key is present in
     * every case. The prices are converted by dividing by 100.0.
     */
    override val params: List<Pair<String, Any>> get() {
        // prices are kept in kopecks, reported in rubles
        val params = arrayListOf<Pair<String, Any>>(
            "screen_name" to (screenName?.screenName ?: "null"),
            "estimate_id" to estimateId,
            "quantity" to quantity,
            "item_id" to productCode,
            "price" to price / 100.0,
            "value" to totalPrice / 100.0,
            "currency" to "RUB",
        )
        // Optional keys appear only for non-null values, in the order brand, promotion, list name.
        brand?.let { params.add("item_brand" to it) }
        promotionId?.let { params.add("promotion_id" to it) }
        itemListName?.let { params.add("item_list_name" to it) }
        // Category entries are added after all other fields, so they come last.
        CategoriesFiller.fillCategories(params, categories)
        return params
    }
}
