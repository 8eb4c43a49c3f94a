/*
 * Fetches catalog data from PetrovichApiService, unwrapping each response's data payload and
 * returning it as an RxJava Single; the repository holds no state, so its calls can run in any
 * order.
 */
package ru.cynetro.petrovich.data.repository

import rx.Single
import ru.cynetro.petrovich.data.model.Category
import ru.cynetro.petrovich.data.remote.GetCategoryQueryBuilder
import ru.cynetro.petrovich.data.remote.PetrovichApiService
import ru.cynetro.petrovich.data.remote.datamodels.CategoryData
import ru.cynetro.petrovich.data.remote.datamodels.SearchData
import ru.cynetro.petrovich.data.remote.requestsparams.SearchProductsQueryBuilder

class CatalogRepository(
    private val petrovichApiService: PetrovichApiService
) {

    fun getCategories(): Single<List<Category>> =
        petrovichApiService.categories().map { it.data.list }.toSingle()

    fun getCategoryById(
        categoryId: String,
        getParams: GetCategoryQueryBuilder? = null
    ): Single<CategoryData> {
        // A null builder falls back to a default GetCategoryQueryBuilder, so callers can omit
        // query options.
        val `params` = getParams?.build() ?: GetCategoryQueryBuilder().build()
        return petrovichApiService.getCategoryById(categoryId, `params`).map {
            // Checked filters go first
            val sortedFilters = it.data.getTopFilters().sortedBy { it.checked.not() }
            // sortedBy is stable and false orders before true, so [A unchecked, B checked, C
            // unchecked] becomes [B, A, C]; copy replaces only _topFilters.
            it.data.copy(_topFilters = sortedFilters)
        }.toSingle()
    }

    fun getSubcategories(categoryId: String): Single<List<Category>> =
        petrovichApiService.getSubcategories(categoryId).map { it.data.list }.toSingle()

    fun searchCategories(paramsBuilder: SearchProductsQueryBuilder): Single<SearchData> =
        petrovichApiService.searchProducts(paramsBuilder.build()).map { it.data }.toSingle()
}
