/*
 * Groups six catalog mappers (product, category, sort, filter, top filter and promo) into one
 * object so they can be passed together. It does no mapping itself.
 */
package catalog.mapper

import app.product.mapping.CategoryMapper
import app.product.mapping.FilterMapper2
import app.product.mapping.ProductDeliveryModule
import app.product.mapping.ProductMapper
import app.product.mapping.SortLocalMapper
import common.mapper.PromoMapper

class CatalogMappers(
    val productMapper: ProductMapper,
    val categoryMapper: CategoryMapper,
    val sortLocalMapper: SortLocalMapper,
    val filterMapper: FilterMapper2,
    val topFilterMapper: ProductDeliveryModule,
    val promoMapper: PromoMapper
)
