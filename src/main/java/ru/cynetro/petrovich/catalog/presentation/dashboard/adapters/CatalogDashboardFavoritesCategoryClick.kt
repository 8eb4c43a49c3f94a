/*
 * Forwards a clicked category to the adapter's onCategoryClick, read at click time, and does
 * nothing while it is null.
 */
package ru.cynetro.petrovich.catalog.presentation.dashboard.adapters

import ru.cynetro.petrovich.catalogcore.data.model.ShortCategory

class CatalogDashboardFavoritesCategoryClick(private val viewHolder: ShortCategoryAdapter) :
    (ShortCategory) -> Unit {
    override fun invoke(category: ShortCategory) {
        viewHolder.onCategoryClick?.invoke(category)
    }
}
