package app.product.mapping

import api.model4.ApiProduct
import javax.inject.Provider
import ru.cynetro.petrovich.catalogcore.data.model.Product

/**
 * Maps a gift's product with the product mapper, reached through a provider because that mapper
 * maps gifts in turn.
 */
class GiftProductMapper(private val productMapper: Provider<ProductMapper>) {

    fun toProduct(apiProduct: ApiProduct?): Product = productMapper.get().map(apiProduct)
}
