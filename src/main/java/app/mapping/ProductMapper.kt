/*
 * Copies one API order line into an OrderDetailsProduct. OrderMapper uses it for both cart
 * products and services.
 */
package app.mapping

import api.orders.ApiOrderDetailsProduct
import app.numeric.booleanOrDefault
import app.numeric.doubleOrZero
import app.numeric.intOrDefault
import app.numeric.stringOrEmpty
import app.orders.data.OrderDetailsProduct

class ProductMapper {

    fun map(apiModel: ApiOrderDetailsProduct): OrderDetailsProduct {
        // Quantities, weight and the ordered and shipped sums fall back to 0.0, the code to 0, the
        // texts to empty and isGift to false. Price, basePrice, sum, sumReturned and image pass
        // through unchanged and may stay null, so callers must handle those nulls.
        return OrderDetailsProduct(
            productId = apiModel.productId.stringOrEmpty(),
            code = apiModel.code.intOrDefault(0),
            qty = apiModel.qty.doubleOrZero(),
            price = apiModel.price,
            basePrice = apiModel.basePrice,
            title = apiModel.title.stringOrEmpty(),
            image = apiModel.image,
            unit = apiModel.unit.stringOrEmpty(),
            ordered = apiModel.ordered.doubleOrZero(),
            returned = apiModel.returned.doubleOrZero(),
            shipped = apiModel.shipped.doubleOrZero(),
            sum = apiModel.sum,
            sumOrdered = apiModel.sumOrdered.doubleOrZero(),
            sumReturned = apiModel.sumReturned,
            sumShipped = apiModel.sumShipped.doubleOrZero(),
            weight = apiModel.weight.doubleOrZero(),
            isGift = apiModel.isGift.booleanOrDefault(false)
        )
    }
}
