/*
 * Holds one order product line with ordered, shipped and returned amounts, and implements DiffItem
 * comparison.
 */
package app.orders.data

import app.diffutil.DiffItem

data class OrderDetailsProduct(
    val productId: String,
    val code: Int,
    val qty: Double,
    val price: Double?,
    val basePrice: Double?,
    val title: String,
    val image: String?,
    val unit: String,
    val ordered: Double,
    val returned: Double,
    val shipped: Double,
    val sum: Double?,
    val sumOrdered: Double,
    val sumReturned: Double?,
    val sumShipped: Double,
    val weight: Double,
    val isGift: Boolean
) : DiffItem<OrderDetailsProduct> {

    /**
     * True only when every field matches, by data-class equality.
     */
    override fun isSameAs(other: OrderDetailsProduct): Boolean = this == other

    /**
     * Compares productId only; quantities and sums are ignored.
     */
    override fun hasSameContentAs(other: OrderDetailsProduct): Boolean = productId == other.productId

    /**
     * Always null: no change payload.
     */
    override fun computeChangePayload(other: OrderDetailsProduct): Any? {
        return null
    }
}
