package catalog.usecase

import api2.BrandCatalogRemoteSource
import ru.cynetro.petrovich.catalog.data.model.BrandData
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary

class BrandCatalogUseCase(private val catalogRepository: BrandCatalogRemoteSource) : UseCaseUnary<BrandCatalogUseCase.Params, BrandData>() {
    data class Params(val brandSlug: String?, val categoryCode: Long, val filteringProperties: Map<String, String>?)

    override suspend fun execute(params: Params): BrandData {
        /**
         * Only category code, brand slug and filters vary between calls; the other arguments are
         * always 0, 1 and null.
         */
        return catalogRepository.getCategoryProducts(
            params.categoryCode, params.brandSlug.orEmpty(), 0, 1, null, params.filteringProperties
        )
    }
}
