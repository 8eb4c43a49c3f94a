package checkout.delivery.model

import app.delivery.calendar.DeliveryLimit
import ru.cynetro.petrovich.calculator.data.model.intervals.DeliveryTimeIntervalItem
import ru.cynetro.petrovich.commoncore.data.model.delivery.CheckoutServiceType

/**
 * A delivery tariff (vehicle class): its id, title, code and 1C key, the line that describes it,
 * the time intervals it delivers in and the services it already includes, with their charge's text.
 */
data class DeliveryTariff(
    val id: String,
    val title: String,
    val code: String,
    val key: String,
    val description: String = "",
    val intervals: List<DeliveryTimeIntervalItem> = emptyList(),
    val services: Map<CheckoutServiceType, DeliveryLimit> = emptyMap()
)
