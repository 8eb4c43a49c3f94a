package ru.cynetro.petrovich.catalog.domain

import N9.N_2
import dashboard.DashboardPromoOrCategory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import no.a_2
import ru.cynetro.petrovich.commoncore.domain.data.simpleitem.SimpleItemType
import validation3.NoParams

internal suspend fun CoroutineScope.executeDashboardPromosAndCategories(
    params: GetDashboardPromosAndCategoriesUseCase.GetDashboardPromosAndCategoriesParams,
    source: GetDashboardPromosAndCategoriesUseCase,
): List<DashboardPromoOrCategory> {
    // Both loads start concurrently. A promo failure is caught and passed to a_2.a.d, so the
    // dashboard falls back to categories only.
    val dashboardPromoAsync = async {
        // With promos disabled the result is null, and orEmpty later turns it into no promo items.
        if (!params.isLoadPromos) return@async null
        try {
            source.getDashboardPromosUseCase.execute(NoParams)
        } catch (e: Exception) {
            a_2.a.d(e)
            null
        }
    }

    // Not caught here, so a category failure propagates through await and fails the whole call.
    val dashboardCategoriesAsync = async {
        source.getDashboardCategoriesUseCase.execute(NoParams)
    }

    return withContext(N_2.b) {
        val promos = dashboardPromoAsync.await().orEmpty().map { promo ->
            DashboardPromoOrCategory(
                uuid = promo.promoGuid,
                code = promo.promoId,
                title = promo.title,
                img = promo.imageTop,
                type = SimpleItemType.PROMO,
            )
        }
        // Categories go first, promos are appended after them
        dashboardCategoriesAsync.await().map { category ->
            DashboardPromoOrCategory(
                uuid = category.guid,
                code = category.code,
                title = category.title,
                img = category.imageTop,
                type = SimpleItemType.CATEGORY
            )
        } + promos
    }
}
