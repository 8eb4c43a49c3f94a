/*
 * Groups the product, short-category, sort, filter and promo mappers into one holder, each exposed
 * as a public read-only property.
 */
package app.promos.mapping

import app.product.mapping.FilterMapper2
import app.product.mapping.ProductMapper
import app.product.mapping.ShortCategoryMapper
import app.product.mapping.SortLocalMapper
import common.mapper.PromoMapper

class ProductMappers(
    val productMapper: ProductMapper,
    val shortCategoryMapper: ShortCategoryMapper,
    val sortLocalMapper: SortLocalMapper,
    val filterMapper: FilterMapper2,
    val promoMapper: PromoMapper,
)
