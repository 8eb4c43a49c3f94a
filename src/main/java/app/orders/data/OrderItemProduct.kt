/*
 * Pairs an order product with a quantity and nullable sum.
 */
package app.orders.data

import app.diffutil.DiffItem

data class OrderItemProduct(val product: OrderDetailsProduct, val quantity: Double, val sum: Double?) : DiffItem<OrderItemProduct> {

    /**
     * Needs every field, nested product included, to match.
     */
    override fun isSameAs(other: OrderItemProduct): Boolean = this == other

    /**
     * Compares product code alone.
     */
    override fun hasSameContentAs(other: OrderItemProduct): Boolean = product.code == other.product.code

    override fun computeChangePayload(other: OrderItemProduct): Any? {
        return null
    }
}
