/*
 * Turns a possibly null brand API response into a BrandData. Products, categories, filters and
 * sort options are passed to the injected mappers. Missing fields become an empty string, an empty
 * list or zero, so a null response gives an empty brand with no products. The current category is
 * handed to shortCategoryMapper as it is, even when null.
 */
package catalog.mapper

import api.model2.ApiBrandData
import app.numeric.intOrDefault
import app.numeric.stringOrEmpty
import app.product.mapping.FilterMapper2
import app.product.mapping.ProductMapper
import app.product.mapping.ShortCategoryMapper
import app.product.mapping.SortLocalMapper
import ru.cynetro.petrovich.catalog.data.model.Brand
import ru.cynetro.petrovich.catalog.data.model.BrandData

class BrandDataMapper(
    private val brandMapper: BrandMapper,
    private val productMapper: ProductMapper,
    private val shortCategoryMapper: ShortCategoryMapper,
    private val filterMapper: FilterMapper2,
    private val sortLocalMapper: SortLocalMapper
) {
    fun toBrandData(apiBrandData: ApiBrandData?): BrandData {
        val apiBrand = apiBrandData?.brand
        val brand = Brand(
            logo = stringOrEmpty(apiBrand?.logo),
            title = stringOrEmpty(apiBrand?.title),
            slug = stringOrEmpty(apiBrand?.slug)
        )
        // orEmpty after the safe calls turns a missing product list into an empty one.
        val products = apiBrandData?.products?.map { productMapper.map(it) }.orEmpty()
        val categories = apiBrandData?.categories?.map { shortCategoryMapper.toShortCategory(it) }.orEmpty()
        val filters = apiBrandData?.filters?.map { filterMapper.toFilter(it) }.orEmpty()
        // Each sort entry can give several local options, and flatMap joins them. For example,
        // entries giving two and three options produce five.
        val sortOptions = apiBrandData?.sort.orEmpty().flatMap { sortLocalMapper.toSortLocals(it) }
        // Falls back to 0 when pagination or its total is absent.
        val total = intOrDefault(default = 0, value = apiBrandData?.pagination?.total)
        val currentCategory = shortCategoryMapper.toShortCategory(apiBrandData?.currentCategory)
        return BrandData(brand, products, categories, filters, sortOptions, total, currentCategory)
    }
}
