/*
 * Value object that bundles an order's subdivision and order identifiers, map bounds, warehouse
 * list and map URL. Its hand-written toString, equals and hashCode cover all six fields, so two
 * instances are equal only when every field matches.
 */
package app.warehouse

import ru.cynetro.petrovich.commoncore.data.model.MapBounds

class FenvaLinInfo(

    val subdivisionGuid: String,

    val orderGuid: String,

    val orderNumber: String,

    val bounds: MapBounds,

    val warehouses: List<Warehouse>,

    val mapUrl: String

) {

    override fun toString(): String =
        "FenvaLinInfo(" +
            "subdivisionGuid=$subdivisionGuid, " +
            "orderGuid=$orderGuid, " +
            "orderNumber=$orderNumber, " +
            "bounds=$bounds, " +
            "warehouses=$warehouses, " +
            "mapUrl=$mapUrl" +
        ")"

    override fun equals(other: Any?): Boolean =
        when {
            this === other ->
                true

            // Null or any other type is unequal. After that, fields are compared in declaration
            // order, and the first difference returns false.
            other !is FenvaLinInfo ->
                false

            subdivisionGuid != other.subdivisionGuid ->
                false

            orderGuid != other.orderGuid ->
                false

            orderNumber != other.orderNumber ->
                false

            bounds != other.bounds ->
                false

            warehouses != other.warehouses ->
                false

            mapUrl != other.mapUrl ->
                false

            else ->
                true
        }

    override fun hashCode(): Int {
        // Folds the same six fields as equals with the multiplier 31, so equal instances share a
        // hash. Reordering the warehouses changes the result.
        var result: Int = subdivisionGuid.hashCode()
        result = 31 * result + orderGuid.hashCode()
        result = 31 * result + orderNumber.hashCode()
        result = 31 * result + bounds.hashCode()
        result = 31 * result + warehouses.hashCode()
        result = 31 * result + mapUrl.hashCode()
        return result
    }

}
