/*
 * Builds a SmallCart from the small-cart response. Totals go through CartTotalsMapper. Missing
 * product or kit lists become empty lists, and each element is mapped in order by its own mapper.
 */
package app.cart.mapping2

import api.smallcart.ApiSmallCartResponse
import app.cart.totals.SmallCart

class SmallCartMapper(
    private val smallCartProductMapper: SmallCartProductMapper,
    private val kitMapper: SmallCartAlnoBexMapper,
    private val cartTotalsMapper: CartTotalsMapper
) {
    fun mapFromRemoteModel(apiModel: ApiSmallCartResponse): SmallCart = SmallCart(
        totals = cartTotalsMapper.mapFromRemoteModel(apiModel.totals),
        products = apiModel.products.orEmpty().map(smallCartProductMapper::mapFromRemoteModel),
        kits = apiModel.kits.orEmpty().map(kitMapper::mapFromRemoteModel)
    )
}
