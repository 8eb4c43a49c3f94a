/*
 * Converts an API products-by-gift response into the domain model, using one mapper for the gift
 * item and another for each listed product.
 */
package app.promos.mapping

import app.numeric.intOrDefault
import app.product.mapping.ProductMapper
import app.product.mapping.ProductMapper2
import app.promos.remote.ApiProductsByGift
import ru.cynetro.petrovich.catalogcore.data.model.Product
import ru.cynetro.petrovich.promos.data.model.ProductsByGift

class ProductByGiftMapper(
    private val giftProductMapper: ProductMapper2,
    private val productMapper: ProductMapper,
) {
    /**
     * When pagination is absent, null is passed to intOrDefault with 0 as the default, and a null
     * products list becomes an empty list.
     */
    fun mapProductByGift(apiProductByGift: ApiProductsByGift): ProductsByGift {
        return ProductsByGift(
            total = intOrDefault(0, apiProductByGift.pagination?.total),
            giftProduct = giftProductMapper.toProduct(apiProductByGift.giftProduct),
            products = apiProductByGift.products?.map { productMapper.map(it) }.orEmpty()
        )
    }
}
