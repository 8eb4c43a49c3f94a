/*
 * Describes a screen display as an AppMetrica event and builds the e-commerce screen for it. The
 * screen is named from screenName. The caller's common params are merged with whichever optional
 * fields are non-null into the screen payload. The search term and the category path go into their
 * own screen fields, not the payload. Nothing is stored between calls, so each call builds a new
 * screen from the same constructor values.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.appmetrica.events.commom

import com.yandex.metrica.ecommerce.ECommerceScreen
import ru.cynetro.petrovich.subfeatureanalitics.analytics.appmetrica.events.BaseAppMetricaEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName

class AmShowScreenEvent(
    private val screenName: FbAmAnalyticScreenName,
    private val categoryId: Long? = null,
    private val orderStatus: String? = null,
    private val promoName: String? = null,
    private val searchTerm: String? = null,
    private val resultsPosition: Int? = null,
    private val categoryComponents: List<Long> = listOf()
) : BaseAppMetricaEvent() {
    override val eventName: String
        get() = "SHOW_SCREEN_EVENT"

    fun toECommerceScreen(commonParams: Map<String, String>): ECommerceScreen {
        return ECommerceScreen().apply {
            name = screenName.screenName

            // Works on a copy, so the caller's commonParams map is not modified when the optional
            // keys are added.
            val initialParams = commonParams.toMutableMap()

            categoryId?.let { initialParams["item_category"] = categoryId.toString() }
            orderStatus?.let { initialParams["order_status"] = orderStatus }
            promoName?.let { initialParams["promo_name"] = promoName }
            // The search term is set as the screen's searchQuery instead of a payload entry.
            searchTerm?.let { searchQuery = searchTerm }
            resultsPosition?.let { initialParams["results_position"] = resultsPosition.toString() }
            // Category ids are kept in the given order as strings. An empty list leaves
            // categoriesPath unset.
            if (categoryComponents.isNotEmpty()) {
                categoriesPath = categoryComponents.map { it.toString() }
            }
            // Payload stays unset when commonParams is empty and categoryId, orderStatus,
            // promoName and resultsPosition are all null.
            if (initialParams.isNotEmpty()) {
                payload = initialParams
            }
        }
    }
}
