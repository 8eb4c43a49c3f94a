package ru.cynetro.petrovich.fav.data.repository

import app.numeric.booleanOrDefault
import app.numeric.intOrDefault
import app.numeric.stringOrEmpty
import app.zenridor.model.ZenriDorSection
import app.zenridor.model.ZenriDorSorting
import zenridor.FavCategoryFilterScreenModel
import app.favorites4.FavoritesApiServiceDelegate
import app.favorites3.FavoritesCacheAlternate
import app.category.ShortCategoryHolder
import kotlinx.coroutines.flow.MutableSharedFlow
import app.product.mapping.ProductMapper
import app.product.mapping.SortLocalMapper
import ru.cynetro.petrovich.catalogcore.data.model.Product

class FavoritesProductsRepository constructor(
    private val apiService: FavoritesApiServiceDelegate,
    private val productMapper: ProductMapper,
    private val sortMapper: SortLocalMapper,
    private val filterSectionsMapper: ShortCategoryHolder,
    private val cacheProvider: FavoritesCacheAlternate,
) {
    val productsFlow = MutableSharedFlow<ZenriDorSorting>()

    suspend fun getFavoritesProducts(
        page: Int?,
        limit: Int?,
        sort: String?,
        filters: IntArray,
    ) : List<Product> {
        // An empty array sends no filter at all. Otherwise the codes are joined with "|", so [3,
        // 7] becomes "3|7".
        val filtersString = if (filters.isEmpty()) null else filters.joinToString("|")
        val data = apiService.apiService.getFavoriteProducts(
            page = page,
            limit = limit,
            sortCode = sort,
            filter = filtersString
        ).data

        val productsSorts = data.sort.orEmpty().flatMap(sortMapper::toSortLocals)
        val filterSections = data.filterSections.orEmpty()

        // Without sort options nothing is emitted. With no current collectors, emit returns at
        // once and the model is dropped.
        if (productsSorts.isNotEmpty()) {
            // A null checked flag counts as inactive.
            val activeFilters = filterSections.count { it.checked == true }
            val model = ZenriDorSorting(
                locals = productsSorts,
                activeFilters = activeFilters,
            )
            productsFlow.emit(model)
        }

        val products = data
            .products
            .orEmpty()
            .map(productMapper::map)

        // The cache is overwritten with this page's codes only.
        cacheProvider.setFavorites(products.map(Product::code))

        return products
    }

    suspend fun getFavoritesProductsFilter(
        filters: Set<Int>,
    ): FavCategoryFilterScreenModel {
        val filter = if (filters.isEmpty()) null else filters.joinToString("|")

        // Page 0 with limit 1 fetches just the filter sections and the total count. The returned
        // products are ignored.
        val data = apiService.apiService.getFavoriteProducts(
            page = 0,
            limit = 1,
            sortCode = null,
            filter = filter,
        ).data

        val filterSections = data.filterSections.orEmpty()
        return FavCategoryFilterScreenModel(
            sections = filterSections.map { section ->
                val guid = section.guid.stringOrEmpty()

                val breadcrumbs = section
                    .breadcrumbs
                    .orEmpty()
                    .mapNotNull { shortCategory ->
                        if (guid == shortCategory.guid) return@mapNotNull null
                        return@mapNotNull filterSectionsMapper.categoryMapper.toShortCategory(shortCategory)
                    }

                ZenriDorSection(
                    guid = guid,
                    code = intOrDefault(0, section.code),
                    name = section.title.stringOrEmpty(),
                    parents = breadcrumbs,
                    selected = section.checked.booleanOrDefault(false),
                )
            },
            productsCount = data.pagination?.total ?: 0,
        )
    }
}
