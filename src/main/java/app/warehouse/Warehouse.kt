/*
 * Warehouse with a title, description, location and product list, usable as a diff item. Identity
 * uses full equality over all four fields, while content sameness checks only the title.
 */
package app.warehouse

import app.diffutil.DiffItem
import ru.cynetro.petrovich.commoncore.data.model.GeoPoint

class Warehouse(

    val title: String,

    val description: String,

    val coordinates: GeoPoint,

    val products: List<WarehouseProduct>

) : DiffItem<Warehouse> {

    /**
     * Because identity is full equality, a change to description, coordinates or products makes
     * the item count as a different item, not an updated one.
     */
    override fun isSameAs(other: Warehouse): Boolean = this == other

    override fun computeChangePayload(other: Warehouse): Any? = null

    override fun hasSameContentAs(other: Warehouse): Boolean = title == other.title

    override fun toString(): String =
        "Warehouse(" +
            "title=$title, " +
            "description=$description, " +
            "coordinates=$coordinates, " +
            "products=$products" +
        ")"

    override fun equals(other: Any?): Boolean =
        when {
            this === other ->
                true

            other !is Warehouse ->
                false

            title != other.title ->
                false

            description != other.description ->
                false

            coordinates != other.coordinates ->
                false

            products != other.products ->
                false

            else ->
                true
        }

    /**
     * Combines the four fields with factor 31, matching equals.
     */
    override fun hashCode(): Int {
        var result: Int = title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + coordinates.hashCode()
        result = 31 * result + products.hashCode()
        return result
    }

}
