/*
 * Copies a print form's id, title and url into an OrderDocument, with empty-text fallbacks for
 * each.
 */
package app.mapping

import api.orders.ApiOrderDocument
import app.numeric.stringOrEmpty
import app.orders.data.OrderDocument

class OrderDocumentMapper {

    fun map(apiOrder: ApiOrderDocument): OrderDocument {
        return OrderDocument(
            id = apiOrder.id.stringOrEmpty(),
            title = apiOrder.title.stringOrEmpty(),
            url = apiOrder.url.stringOrEmpty()
        )
    }
}
