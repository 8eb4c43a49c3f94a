/*
 * Bundles the chosen calendar day, tariff row and time interval for a delivery choice. Equality
 * and hashing cover all three fields, and withTariff swaps only the tariff.
 */
package checkout.delivery

import checkout.delivery.model.CalendarDay
import ru.cynetro.petrovich.calculator.data.model.intervals.DeliveryTimeIntervalItem

class DeliveryDateParams(
    val day: CalendarDay,
    val tariff: CheckoutDeliveryTariffItem,
    val interval: DeliveryTimeIntervalItem
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeliveryDateParams) return false

        if (day != other.day) return false
        // The tariff comparison uses CheckoutDeliveryTariffItem.equals, so a changed price or
        // promo price on the same tariff makes the params unequal.
        if (tariff != other.tariff) return false
        if (interval != other.interval) return false

        return true
    }

    override fun hashCode(): Int {
        var result = day.hashCode()
        result = 31 * result + tariff.hashCode()
        result = 31 * result + interval.hashCode()
        return result
    }

    override fun toString(): String =
        "DeliveryDateParams(day=$day, tariff=$tariff, interval=$interval)"

    companion object {
        /**
         * Keeps day and interval and takes the given tariff, for example a row produced by
         * withPromocodePrice.
         */
        fun DeliveryDateParams.withTariff(tariff: CheckoutDeliveryTariffItem): DeliveryDateParams =
            DeliveryDateParams(
                day = day,
                tariff = tariff,
                interval = interval
            )
    }
}
