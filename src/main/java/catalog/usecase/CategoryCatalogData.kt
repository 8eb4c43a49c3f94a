package catalog.usecase

import ru.cynetro.petrovich.catalogcore.data.model.Filter

/** A list's filters and the count of products they leave: what the filter screens show. */
data class CategoryCatalogData(val filters: List<Filter>, val productsCount: Int)
