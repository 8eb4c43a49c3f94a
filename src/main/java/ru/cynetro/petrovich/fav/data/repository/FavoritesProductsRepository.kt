/*
 * Loads favorite products from the API, maps them to Product models and passes their codes to the
 * favorites cache. When the response carries sort options, it also publishes those options and the
 * number of checked filter sections through a shared flow. The filter screen calls the same
 * product endpoint with page 0 and limit 1 to read the filter sections and the pagination total.
 * Add and remove calls go straight to the API delegate.
 */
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
import favorites.request.FavoriteRequest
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
    /**
     * Created with no replay, so a sorting model emitted before anyone collects is dropped, and
     * emit suspends until the current collectors receive it.
     */
    val productsFlow = MutableSharedFlow<ZenriDorSorting>()

    suspend fun getFavoritesProducts(
        page: Int?,
        limit: Int?,
        sort: String?,
        filters: IntArray,
    ) : List<Product> {
        // Filter ids are joined with a pipe, so [3, 7] becomes "3|7". An empty array sends null
        // instead of an empty string.
        val filtersString = if (filters.isEmpty()) null else filters.joinToString("|")
        val data = apiService.getFavoriteProducts(
            page,
            limit,
            sort,
            filtersString
        ).data

        val productsSorts = data.sort.orEmpty().flatMap(sortMapper::toSortLocals)
        val filterSections = data.filterSections.orEmpty()

        // If there are no sort options, nothing is emitted, and collectors keep the last model
        // they received.
        if (productsSorts.isNotEmpty()) {
            // Only sections whose checked flag is exactly true are counted, so null counts as
            // unchecked.
            val activeFilters = filterSections.count { it.checked == true }
            val model = ZenriDorSorting(
                productsSorts,
                activeFilters,
            )
            productsFlow.emit(model)
        }

        val products = data
            .products
            .orEmpty()
            .map(productMapper::map)

        // The cache receives the codes of the current page only.
        cacheProvider.setFavorites(products.map(Product::code))

        return products
    }

    suspend fun addProductToFavorites(code: Long) {
        apiService.postFavoriteProducts(FavoriteRequest(code))
    }

    suspend fun removeProductFromFavorites(code: Long) {
        apiService.deleteFavoriteProduct(code)
    }

    suspend fun getFavoritesProductsFilter(
        filters: Set<Int>,
    ): FavCategoryFilterScreenModel {
        // The set is joined in its iteration order, and an empty set sends null.
        val filter = if (filters.isEmpty()) null else filters.joinToString("|")

        // Page 0 with limit 1 keeps the product payload minimal, because only the filter sections
        // and the pagination total are used here.
        val data = apiService.getFavoriteProducts(
            0,
            1,
            null,
            filter,
        ).data

        val filterSections = data.filterSections.orEmpty()
        return FavCategoryFilterScreenModel(
            filters = filterSections.map { section ->
                val guid = section.guid.stringOrEmpty()

                val breadcrumbs = section
                    .breadcrumbs
                    .orEmpty()
                    .mapNotNull { shortCategory ->
                        if (guid == shortCategory.guid) return@mapNotNull null
                        return@mapNotNull filterSectionsMapper.shortCategoryMapper.toShortCategory(shortCategory)
                    }

                // A null title becomes empty, and a null checked flag becomes false.
                ZenriDorSection(
                    guid,
                    intOrDefault(0, section.code),
                    section.title.stringOrEmpty(),
                    breadcrumbs,
                    section.checked.booleanOrDefault(false),
                )
            },
            productsCount = data.pagination?.total ?: 0,
        )
    }
}
