/*
 * A delivery slot holds an amount, an optional date and a count. EMPTY stands for no slot.
 */
package app.profile

import java.time.LocalDate

class DeliverySlot(
    val amount: Double,
    val date: LocalDate?,
    val count: Int,
) {
    companion object {
        @JvmField
        val EMPTY = DeliverySlot(0.0, null, 0)
    }
}
