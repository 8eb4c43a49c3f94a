/*
 * Holds a document's id, title and url for an order.
 */
package app.orders.data

data class OrderDocument(
    val id: String,
    val title: String,
    val url: String
)
