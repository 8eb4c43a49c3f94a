package intervals

import checkout.delivery.model.CalendarDay
import checkout.delivery.model.DeliveryTariff

/** The delivery days and tariffs that come with a delivery address's price (DeliveryInterval.intervalList). */
class DeliveryIntervals(val calendar: Calendar, val tariffs: List<DeliveryTariff>) {

    /** The days a delivery can come on, and the notice shown above them. */
    class Calendar(val notice: String, val days: List<CalendarDay>)
}
