/*
 * Defines the "category_to_wishlist" analytics event; its only parameter pairs "item_category"
 * with the category id given at construction.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.catalog

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent

class FbAmCatalogAddCategoryWishlistEvent(
    private val categoryId: Long
) : BaseFireBaseAndAppMetricaEvent() {

    override val eventName: String
        get() = "category_to_wishlist"

    override val params: List<Pair<String, Long>>
        get() = listOf("item_category" to categoryId)
}
