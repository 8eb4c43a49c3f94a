package app.warehouse

import app.diffutil.DiffItem

class WarehouseProduct(

    val quantity: Int,

    productGuid: String,

    val title: String,

    unitTitle: String

) : DiffItem<WarehouseProduct> {

    /**
     * Without an equals override this compares references. productGuid and unitTitle are not
     * stored at all.
     */
    override fun isSameAs(other: WarehouseProduct): Boolean =
        this == other

    override fun computeChangePayload(other: WarehouseProduct): Any? =
        null

    override fun hasSameContentAs(other: WarehouseProduct): Boolean =
        quantity == other.quantity

}
