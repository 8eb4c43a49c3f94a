/*
 * Builds the add_to_comparison analytics event for one product. The fixed fields come first, then
 * brand, promotion and list name only when they are non-null, and the category entries come last
 * through CategoriesFiller.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.common

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.helpers.CategoriesFiller

class FbAmAddToCompareEvent(
    private val screenName: FbAmAnalyticScreenName,
    private val categories: List<Long>,
    private val productName: String,
    private val productCode: Long,
    private val brand: String?,
    private val price: Long,
    private val totalPrice: Long,
    private val promotionId: String?,
    private val itemListName: String?
) : BaseFireBaseAndAppMetricaEvent() {

    override val eventName get() = "add_to_comparison"

    /**
     * A new list is built on every read. Integer kopecks divided by 100.0 give a Double, so a
     * price of 12345 reports 123.45.
     */
    override val params: List<Pair<String, Any>> get() {
        // prices are kept in kopecks, reported in rubles
        val params = arrayListOf<Pair<String, Any>>(
            "screen_name" to screenName.screenName,
            "item_id" to productCode,
            "price" to price / 100.0,
            "value" to totalPrice / 100.0,
            "currency" to "RUB",
            "item_name" to productName,
        )
        // The list holds non-null Any, so a null optional is left out entirely and never sent as a
        // null value.
        brand?.let { params.add("item_brand" to it) }
        promotionId?.let { params.add("promotion_id" to it) }
        itemListName?.let { params.add("item_list_name" to it) }
        // CategoriesFiller receives the mutable list after every other field has been added.
        CategoriesFiller.fillCategories(params, categories)
        return params
    }
}
