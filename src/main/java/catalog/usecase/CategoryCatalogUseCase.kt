package catalog.usecase

import api2.BrandCatalogRemoteSource
import ru.cynetro.petrovich.catalog.data.model.CategoryWithProductsData
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary

class CategoryCatalogUseCase(private val catalogRepository: BrandCatalogRemoteSource) : UseCaseUnary<CategoryCatalogUseCase.Params, CategoryWithProductsData>() {
    data class Params(val categoryCode: Long, val filteringProperties: Map<String, String>?)

    override suspend fun execute(params: Params): CategoryWithProductsData {
        /**
         * Only category code and filters vary between calls; the remaining arguments are always 0,
         * 1 and null.
         */
        return catalogRepository.getCategoryWithProducts(
            params.categoryCode, 0, 1, null, params.filteringProperties
        )
    }
}
