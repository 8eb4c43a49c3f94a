package checkout.delivery.model

import ru.cynetro.petrovich.calculator.data.model.intervals.DeliveryTimeIntervalItem

/**
 * A delivery tariff (vehicle class): its id, title, code and 1C key, the line that describes it and
 * the time intervals it delivers in.
 */
data class DeliveryTariff(
    val id: String,
    val title: String,
    val code: String,
    val key: String,
    val description: String = "",
    val intervals: List<DeliveryTimeIntervalItem> = emptyList()
)
