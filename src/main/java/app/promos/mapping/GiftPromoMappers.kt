/*
 * Groups a promo mapper and a product-by-gift mapper into one holder.
 */
package app.promos.mapping

import common.mapper.PromoMapper

class GiftPromoMappers(
    val promoMapper: PromoMapper,
    val productByGiftMapper: ProductByGiftMapper,
)
