/*
 * Wraps a single promo mapper in a holder with a read-only property.
 */
package app.promos.mapping

import common.mapper.PromoMapper

class PromoMapperHolder (
    val promoMapper: PromoMapper
)
