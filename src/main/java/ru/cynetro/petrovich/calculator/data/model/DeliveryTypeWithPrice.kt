/*
 * Models one row of a diffable price list as either a delivery price or a lifting/unloading price.
 * Rows count as the same item when their kind and type key match, and as unchanged only when the
 * whole data class is equal.
 */
package ru.cynetro.petrovich.calculator.data.model

import app.diffutil.DiffItem
import ru.cynetro.petrovich.commoncore.data.model.delivery.DeliveryType

sealed interface DeliveryTypeWithPrice : DiffItem<DeliveryTypeWithPrice> {

    override fun hasSameContentAs(other: DeliveryTypeWithPrice): Boolean = this == other

    override fun computeChangePayload(other: DeliveryTypeWithPrice): Any? = null

    data class DeliveryPrice(
        val deliveryType: DeliveryType,
        val price: Double
    ) : DeliveryTypeWithPrice {
        override fun isSameAs(other: DeliveryTypeWithPrice): Boolean {
            // Matching uses only the delivery type's type string, so a changed price or title is
            // an update to the same row, not a new row.
            return if (other !is DeliveryPrice) false
            else deliveryType.type == other.deliveryType.type
        }
    }

    data class LiftingPrice(
        val type: Type,
        val price: Double
    ) : DeliveryTypeWithPrice {
        override fun isSameAs(other: DeliveryTypeWithPrice): Boolean {
            return other is LiftingPrice &&
                    this.type == other.type
        }

        enum class Type {
            LIFTING,
            UNLOADING
        }
    }
}
