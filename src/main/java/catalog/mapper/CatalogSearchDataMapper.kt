/*
 * Converts a possibly null catalog search response into CatalogSearchData. Products, sort options,
 * filters and the section tree go through the injected mappers, and search taps are built inline.
 * Each absent field becomes an empty list, an empty string, false or zero, so a null response
 * gives an empty result rather than an error.
 */
package catalog.mapper

import api.model2.ApiCatalogSearchData
import app.numeric.booleanOrDefault
import app.numeric.intOrDefault
import app.numeric.listOrEmpty
import app.numeric.stringOrEmpty
import app.product.mapping.CategoryTreeNodeMapper
import app.product.mapping.FilterMapper2
import app.product.mapping.ProductMapper
import app.product.mapping.ReservedMapper2
import app.product.mapping.SortLocalMapper
import ru.cynetro.petrovich.catalog.data.model.CatalogSearchData
import ru.cynetro.petrovich.catalogcore.data.model.SearchTap

class CatalogSearchDataMapper(
    private val productMapper: ProductMapper,
    private val sortLocalMapper: SortLocalMapper,
    private val filterMapper: FilterMapper2,
    private val categoryTreeNodeMapper: CategoryTreeNodeMapper,
    private val searchTapsMapper: ReservedMapper2
) {
    fun toCatalogSearchData(apiCatalogSearchData: ApiCatalogSearchData?): CatalogSearchData {
        val products = listOrEmpty(apiCatalogSearchData?.products?.map { productMapper.map(it) })
        // flatMap joins the options from every sort entry into one list, and listOrEmpty covers a
        // missing sort field.
        val sortOptions = listOrEmpty(apiCatalogSearchData?.sort?.flatMap { sortLocalMapper.toSortLocals(it) })
        val total = intOrDefault(default = 0, value = apiCatalogSearchData?.pagination?.total)
        val filters = listOrEmpty(apiCatalogSearchData?.filters?.map { filterMapper.toFilter(it) })
        val hasZeroQueries = booleanOrDefault(apiCatalogSearchData?.hasZeroQueries, default = false)
        // A missing redirect reads as empty text, never null.
        val redirect = stringOrEmpty(apiCatalogSearchData?.redirect)
        val sectionTree =
            listOrEmpty(apiCatalogSearchData?.sectionTree?.map { categoryTreeNodeMapper.toCategoryTreeNode(it) })
        // Each tap is paired with its related search. A null tap entry is not dropped: it still
        // gives a SearchTap holding two empty strings.
        val taps = listOrEmpty(
            apiCatalogSearchData?.taps?.map { SearchTap(stringOrEmpty(it?.tap), stringOrEmpty(it?.relatedSearch)) }
        )
        // The arguments are positional, so their order must match CatalogSearchData's constructor
        // parameters.
        return CatalogSearchData(
            products,
            sortOptions,
            total,
            filters,
            hasZeroQueries,
            redirect,
            sectionTree,
            taps
        )
    }
}
