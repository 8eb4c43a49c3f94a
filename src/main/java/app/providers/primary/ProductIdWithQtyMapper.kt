package app.providers.primary

import api.estimate.ApiProductIdWithQty
import app.estimate.model.ProductIdWithQty

/** Maps a product and its quantity into the body of an estimate request. */
class ProductIdWithQtyMapper {
    fun toProductIdWithQty(product: ProductIdWithQty) = ApiProductIdWithQty(product.productId, product.qty)
}
