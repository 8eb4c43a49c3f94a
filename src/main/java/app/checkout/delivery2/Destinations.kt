package app.checkout.delivery2

import checkout.delivery.CheckoutDeliveryTariffItem
import ru.cynetro.petrovich.calculator.data.model.intervals.DeliveryTimeIntervalItem

/** Where the delivery date and time screen leads: a tariff's intervals in the picker sheet. */
class Destinations {

    /** An exact-time tariff picks an interval, the others a time; the chosen interval comes marked. */
    fun toDeliveryInterval(item: CheckoutDeliveryTariffItem, selected: DeliveryTimeIntervalItem?) =
        ActionCheckoutDeliveryDateTimeToDeliveryInterval(
            isExactlyTariff = item.tariff.id in CheckoutDeliveryTariffItem.keywords,
            intervals = item.tariff.intervals.toTypedArray(),
            selectedIntervalKey = selected?.key1c
        )
}
