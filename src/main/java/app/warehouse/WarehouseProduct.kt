/*
 * Warehouse product line used as a diff item. Identity is the product GUID, and content sameness
 * compares only the quantity.
 */
package app.warehouse

import app.diffutil.DiffItem

class WarehouseProduct(

    val quantity: Int,

    private val productGuid: String,

    val title: String,

    unitTitle: String

) : DiffItem<WarehouseProduct> {

    /**
     * Items are matched by productGuid. unitTitle is not
     * stored at all.
     */
    override fun isSameAs(other: WarehouseProduct): Boolean =
        productGuid == other.productGuid

    override fun computeChangePayload(other: WarehouseProduct): Any? =
        null

    /**
     * A change to the title alone still counts as the same content.
     */
    override fun hasSameContentAs(other: WarehouseProduct): Boolean =
        quantity == other.quantity

}
