/*
 * Fetches the filters and result total for one brand within a catalogue section and wraps them in
 * CategoryCatalogData; the products in the response are dropped.
 */
package catalog.usecase

import api2.BrandCatalogRemoteSource
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary

class BrandCatalogUseCase(private val catalogRepository: BrandCatalogRemoteSource) : UseCaseUnary<BrandCatalogUseCase.Params, CategoryCatalogData>() {
    /**
     * A null brandSlug is sent as an empty string.
     */
    data class Params(val brandSlug: String?, val categoryCode: Long, val filteringProperties: Map<String, String>?)

    /** The filter screen's call: a brand's filters in one section under the chosen properties. */
    suspend fun execute(sectionId: Long, brandSlug: String, filters: Map<String, String>?) =
        execute(Params(brandSlug, sectionId, filters))

    override suspend fun execute(params: Params): CategoryCatalogData {
        /**
         * The arguments 0, 1 and null are fixed, and only filters and total are read from the
         * response.
         */
        return catalogRepository.getCategoryProducts(
            params.categoryCode, params.brandSlug.orEmpty(), 0, 1, null, params.filteringProperties
        ).let { CategoryCatalogData(it.filters, it.total) }
    }
}
