package catalog.usecase

import api2.BrandCatalogRemoteSource
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary

class BrandCatalogUseCase(private val catalogRepository: BrandCatalogRemoteSource) : UseCaseUnary<BrandCatalogUseCase.Params, CategoryCatalogData?>() {
    data class Params(val brandSlug: String?, val categoryCode: Long, val filteringProperties: Map<String, String>?)

    override suspend fun execute(params: Params): CategoryCatalogData? {
        /**
         * Only category code, brand slug and filters vary between calls; the other arguments are
         * always 0, 1 and null.
         */
        return catalogRepository.getBrandCategoryWithProducts(
            params.categoryCode, params.brandSlug, 0, 1, null, params.filteringProperties
        )
    }
}
