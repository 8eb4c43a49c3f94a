package ru.cynetro.petrovich.catalog.domain

import catalog.usecase.CategoryByFlagUseCase
import catalog.usecase.CategoryListUseCase
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary

class GetDashboardPromosAndCategoriesUseCase(
    private val getDashboardPromosUseCase: CategoryByFlagUseCase,
    private val getDashboardCategoriesUseCase: CategoryListUseCase
) : UseCaseUnary<GetDashboardPromosAndCategoriesUseCase.Params, DashboardPromosAndCategoriesInfo>() {

    data class Params(
        val isLoadPromos: Boolean
    )

    /**
     * coroutineScope makes a failure in either load cancel the other and rethrow from execute.
     */
    override suspend fun execute(params: Params) = coroutineScope {
        /**
         * When isLoadPromos is false nothing is requested, and dashboardPromoCategories ends up
         * null rather than empty.
         */
        val promoCategories = if (params.isLoadPromos) {
            async { getDashboardPromosUseCase.execute(CategoryByFlagUseCase.DashboardPromoCategoryParams()) }
        } else null
        /**
         * Started before either await, so categories load in parallel with promos.
         */
        val categories = async { getDashboardCategoriesUseCase.execute(CategoryListUseCase.CategoryParams()) }
        // Synthetic "all" entry appended after the loaded categories
        val allCategory = Category(
            name = "Все",
            hierarchyLevel = 0,
            descriptions = Descriptions(title = "", description = "", productDescription = ""),
            sortOrder = 0,
            subCategories = emptyList()
        )
        DashboardPromosAndCategoriesInfo(
            dashboardPromoCategories = promoCategories?.await()?.trees,
            categories = categories.await().names + allCategory
        )
    }
}
