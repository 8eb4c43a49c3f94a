/*
 * Describes an unavailable_items_open analytics event carrying the product count passed in, under
 * its single count parameter.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.checkout

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent

class FbAmCheckoutUnavailableItemsOpenEvent(private val productsCount: Int) : BaseFireBaseAndAppMetricaEvent() {

    override val eventName get() = "unavailable_items_open"

    override val params get() = listOf(
        "count" to productsCount
    )
}
