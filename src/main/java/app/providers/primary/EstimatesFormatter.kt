package app.providers.primary

import api.estimate.ApiProductIdWithQty
import app.estimate.model.ProductIdWithQty

/** Maps a product and its quantity into the body of an estimate request. */
class EstimatesFormatter {
    fun toProductIdWithQty(product: ProductIdWithQty) = ApiProductIdWithQty(product.productId, product.qty)
}
