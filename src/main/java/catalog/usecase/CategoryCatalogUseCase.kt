/*
 * Fetches the filters and result total for one catalogue section under the chosen properties, and
 * keeps only those two fields in CategoryCatalogData.
 */
package catalog.usecase

import api2.BrandCatalogRemoteSource
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary

class CategoryCatalogUseCase(private val catalogRepository: BrandCatalogRemoteSource) : UseCaseUnary<CategoryCatalogUseCase.Params, CategoryCatalogData>() {
    data class Params(val categoryCode: Long, val filteringProperties: Map<String, String>?)

    /** The filter screen's call: a section's filters under the chosen properties. */
    suspend fun execute(sectionId: Long, filters: Map<String, String>?) = execute(Params(sectionId, filters))

    override suspend fun execute(params: Params): CategoryCatalogData {
        /**
         * Matches the brand variant's fixed 0, 1 and null arguments, but sends no brand slug.
         */
        return catalogRepository.getCategoryWithProducts(
            params.categoryCode, 0, 1, null, params.filteringProperties
        ).let { CategoryCatalogData(it.filters, it.total) }
    }
}
