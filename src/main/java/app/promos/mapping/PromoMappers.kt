/*
 * Groups the mappers used for promo data and adds a lookup that pairs API promo types with domain
 * promo types.
 */
package app.promos.mapping

import app.diffutil.biMapOf
import app.product.mapping.FilterMapper2
import app.product.mapping.ProductMapper
import app.product.mapping.ShortCategoryMapper
import app.product.mapping.SortLocalMapper
import common.mapper.PromoMapper
import ru.cynetro.petrovich.promos.data.model.PromoType
import ru.cynetro.petrovich.promos.data.remote.model.ApiPromoType

class PromoMappers(
    val productMapper: ProductMapper,
    val shortCategoryMapper: ShortCategoryMapper,
    val sortLocalMapper: SortLocalMapper,
    val filterMapper: FilterMapper2,
    val promoMapper: PromoMapper,
    val productByGiftMapper: ProductByGiftMapper,
) {
    /**
     * Pairs PRODUCTS, SECTIONS and GIFTS with their domain equivalents by the same names, so any
     * API type not listed here has no entry in this map.
     */
    val promoTypeMap = biMapOf(
        ApiPromoType.PRODUCTS to PromoType.PRODUCTS,
        ApiPromoType.SECTIONS to PromoType.SECTIONS,
        ApiPromoType.GIFTS to PromoType.GIFTS
    )

}
