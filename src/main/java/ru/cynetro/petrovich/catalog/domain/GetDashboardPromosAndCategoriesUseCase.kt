/*
 * Builds the dashboard's promo-or-category list from two injected use cases, one flag-based and
 * one list-based. It does so by handing the params and the use case itself to
 * executeDashboardPromosAndCategories inside a coroutine scope.
 */
package ru.cynetro.petrovich.catalog.domain

import catalog.usecase.CategoryByFlagUseCase
import catalog.usecase.CategoryListUseCase
import dashboard.DashboardPromoOrCategory
import kotlinx.coroutines.coroutineScope
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary

class GetDashboardPromosAndCategoriesUseCase(
    val getDashboardPromosUseCase: CategoryByFlagUseCase,
    val getDashboardCategoriesUseCase: CategoryListUseCase
) : UseCaseUnary<GetDashboardPromosAndCategoriesUseCase.GetDashboardPromosAndCategoriesParams, List<DashboardPromoOrCategory>>() {

    /**
     * isLoadPromos is only passed through here; executeDashboardPromosAndCategories decides how it
     * is used.
     */
    data class GetDashboardPromosAndCategoriesParams(
        val isLoadPromos: Boolean
    )

    /**
     * coroutineScope makes a failure in the categories load cancel the promos load and rethrow
     * from execute.
     */
    override suspend fun execute(params: GetDashboardPromosAndCategoriesParams) = coroutineScope {
        /**
         * The qualified this is needed because inside coroutineScope a plain this is the
         * CoroutineScope, not the use case.
         */
        executeDashboardPromosAndCategories(params, this@GetDashboardPromosAndCategoriesUseCase)
    }
}
