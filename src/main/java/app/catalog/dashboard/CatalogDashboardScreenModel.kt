/*
 * Pairs the dashboard's promo-or-category list with the favourite categories; either list may be
 * null.
 */
package app.catalog.dashboard

import dashboard.DashboardPromoOrCategory

import ru.cynetro.petrovich.catalogcore.data.model.ShortCategory

data class CatalogDashboardScreenModel(
    val promosAndCategories: List<DashboardPromoOrCategory>?,
    val favoriteCategories: List<ShortCategory>?
)
