/*
 * Builds the catalog dashboard screen model by running two loads concurrently in one coroutine
 * scope and combining their results. Each load runs only when its flags request it; otherwise its
 * slot in the model is null. Because of coroutineScope, a failure in either load cancels the other
 * and is rethrown from execute.
 */
package ru.cynetro.petrovich.catalog.domain

import app.catalog.dashboard.CatalogDashboardScreenModel
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import validation3.NoParams

class GetCatalogDashboardScreenModel(
    val getDashboardPromosAndCategoriesUseCase: GetDashboardPromosAndCategoriesUseCase,
    val getDashboardFavoriteCategoriesUseCase: GetDashboardFavoriteCategoriesUseCase
) : UseCaseUnary<GetCatalogDashboardScreenModel.Params, CatalogDashboardScreenModel>() {

    override suspend fun execute(params: Params): CatalogDashboardScreenModel = coroutineScope {
        val promosAndCategoriesDeferred = async {
            // Promos and categories come from one call, so it runs when either flag is set; only
            // isLoadPromos is forwarded, so isLoadCategories alone just triggers the call.
            if (params.isLoadCategories || params.isLoadPromos) {
                getDashboardPromosAndCategoriesUseCase.execute(
                    GetDashboardPromosAndCategoriesUseCase.GetDashboardPromosAndCategoriesParams(params.isLoadPromos)
                )
            } else {
                null
            }
        }

        val favoriteCategoriesDeferred = async {
            if (params.isLoadFavoriteCategories) {
                getDashboardFavoriteCategoriesUseCase.execute(NoParams)
            } else {
                null
            }
        }

        CatalogDashboardScreenModel(
            promosAndCategoriesDeferred.await(),
            favoriteCategoriesDeferred.await()
        )
    }

    data class Params(
        val isLoadFavoriteCategories: Boolean,
        val isLoadPromos: Boolean,
        val isLoadCategories: Boolean
    )
}
