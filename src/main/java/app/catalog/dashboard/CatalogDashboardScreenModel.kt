package app.catalog.dashboard

import app.catalog.dashboard.model.DashboardPromoOrCategory

import ru.cynetro.petrovich.catalogcore.data.model.ShortCategory

/**
 * Both lists are nullable, so null stays distinct from an empty list.
 */
data class CatalogDashboardScreenModel(
    val promosAndCategories: List<DashboardPromoOrCategory>?,
    val favoriteCategories: List<ShortCategory>?
)
