/*
 * Builds the parameter Bundle for a screen_view event. The screen name is always present, and each
 * optional argument adds its key only when it is non-null. String values pass through
 * cutStringIfNeeded before being stored, while the category id and results position keep their
 * numeric types.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.firebase.events.common

import android.os.Bundle

import androidx.core.os.bundleOf

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName
import ru.cynetro.petrovich.subfeatureanalitics.analytics.firebase.events.BaseFirebaseEvent

class FbScreenViewEvent(
    private val screenName: FbAmAnalyticScreenName,
    private val categoryId: Long? = null,
    private val orderStatus: String? = null,
    private val promoName: String? = null,
    private val searchTerm: String? = null,
    private val resultsPosition: Int? = null
) : BaseFirebaseEvent() {
    override val eventName = "screen_view"

    /**
     * The getter creates a new Bundle on every read, so callers can change the result without
     * affecting later reads.
     */
    override val eventParams: Bundle
        get() {
            // Null fields are left out rather than stored, so screenName plus resultsPosition = 3
            // gives a Bundle holding only screen_name and results_position.
            val params = bundleOf("screen_name" to screenName.screenName).apply {
                categoryId?.let { putLong("item_category", it) }
                orderStatus?.let { putString("order_status", it.cutStringIfNeeded()) }
                promoName?.let { putString("promotion_name", it.cutStringIfNeeded()) }
                searchTerm?.let { putString("search_term", it.cutStringIfNeeded()) }
                resultsPosition?.let { putInt("results_position", it) }
            }

            return params
        }
}
