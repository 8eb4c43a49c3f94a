/*
 * Builds one dashboard list of categories and promos as an extension on a CoroutineScope, taking
 * both use cases from the passed source object. Both loads run as async children of the caller's
 * scope. Their results are awaited on Dispatchers.Default and mapped into DashboardPromoOrCategory
 * items tagged CATEGORY or PROMO.
 */
package ru.cynetro.petrovich.catalog.domain

import dashboard.DashboardPromoOrCategory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import logging.ErrorLogger
import ru.cynetro.petrovich.commoncore.domain.data.simpleitem.SimpleItemType
import validation3.NoParams

internal suspend fun CoroutineScope.executeDashboardPromosAndCategories(
    params: GetDashboardPromosAndCategoriesUseCase.GetDashboardPromosAndCategoriesParams,
    source: GetDashboardPromosAndCategoriesUseCase,
): List<DashboardPromoOrCategory> {
    // Both loads start concurrently. A promo failure is caught and passed to ErrorLogger.debug, so the
    // dashboard falls back to categories only.
    val dashboardPromoAsync = async {
        // When promos are switched off, this deferred yields null, which orEmpty below turns into
        // no promo items.
        if (!params.isLoadPromos) return@async null
        try {
            source.getDashboardPromosUseCase.execute(NoParams)
        } catch (e: Exception) {
            ErrorLogger.debug(e)
            null
        }
    }

    // Unlike promos, a failure here is not caught, so await rethrows it and the whole call fails.
    val dashboardCategoriesAsync = async {
        source.getDashboardCategoriesUseCase.execute(NoParams)
    }

    return withContext(Dispatchers.Default) {
        // Awaiting promos first does not hold back categories, since both started before this
        // block.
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
