/*
 * Carries the data for the delivery intervals screen: the selectable days, the tariff rows and a
 * notice text. Equality and hashing cover all three.
 */
package checkout.delivery

import checkout.delivery.model.CalendarDay

class DeliveryIntervalsScreenModel(
    val days: List<CalendarDay>,
    val tariffs: List<CheckoutDeliveryTariffItem>,
    val notice: String
) {
    override fun toString(): String =
        "DeliveryIntervalsScreenModel(days=$days, tariffs=$tariffs, notice=$notice)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeliveryIntervalsScreenModel) return false

        // List equality compares elements in order, so the same tariffs in a different order make
        // two models unequal.
        if (days != other.days) return false
        if (tariffs != other.tariffs) return false
        if (notice != other.notice) return false

        return true
    }

    override fun hashCode(): Int {
        var result = days.hashCode()
        result = 31 * result + tariffs.hashCode()
        result = 31 * result + notice.hashCode()
        return result
    }
}
