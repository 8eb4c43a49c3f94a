/*
 * Asks the repository for favorite categories with a limit of ten and no page given, and turns any
 * Exception into an empty list so that a failure does not reach the dashboard.
 */
package ru.cynetro.petrovich.catalog.domain

import logging.ErrorLogger
import ru.cynetro.petrovich.catalogcore.data.model.ShortCategory
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import ru.cynetro.petrovich.fav.data.repository.FavoritesCategoriesRepository
import validation3.NoParams

/** Load favorite categories for dashboard feed. */
class GetDashboardFavoriteCategoriesUseCase(
    private val repository: FavoritesCategoriesRepository,
) : UseCaseUnary<NoParams, List<ShortCategory>>() {

    override suspend fun execute(params: NoParams): List<ShortCategory> {
        return try {
            repository.getFavoritesCategories(page = null, limit = 10)
        } catch (error: Exception) {
            // The error is only logged at debug level, and the caller cannot tell it apart from
            // having no favorites.
            ErrorLogger.debug(error)
            emptyList()
        }
    }
}
