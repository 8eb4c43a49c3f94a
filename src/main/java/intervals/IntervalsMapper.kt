package intervals

import app.delivery.calendar.DeliverySchedule
import checkout.delivery.model.CalendarDay
import checkout.delivery.model.DeliveryTariff
import ru.cynetro.petrovich.calculator.data.model.intervals.DeliveryTimeIntervalItem
import java.time.Instant
import java.time.ZoneId

/**
 * The delivery calculation's days and tariffs: a day without a timestamp and an interval without a key
 * are dropped; a tariff is known by its type.
 */
class IntervalsMapper {
    private val serviceTypes = app.delivery.mapper.CheckoutServiceTypeMapping()

    fun toCheckoutModel(apiModel: DeliverySchedule): DeliveryIntervals {
        val days = apiModel.calendar?.days.orEmpty().mapNotNull { day ->
            val timestamp = day.timestamp ?: return@mapNotNull null
            CalendarDay(
                id = timestamp.toString(),
                date = Instant.ofEpochSecond(timestamp).atZone(ZoneId.of("Europe/Moscow")).toLocalDate(),
                timestamp = timestamp,
                formattedDate = day.makeFormat.orEmpty()
            )
        }
        val tariffs = apiModel.intervals.orEmpty().mapNotNull { tariff ->
            val type = tariff.type ?: return@mapNotNull null
            DeliveryTariff(
                id = type,
                title = tariff.title.orEmpty(),
                code = type,
                key = type,
                description = tariff.description.orEmpty(),
                intervals = tariff.intervals.orEmpty().mapNotNull { interval ->
                    val key = interval.key1c ?: return@mapNotNull null
                    DeliveryTimeIntervalItem(interval.title.orEmpty(), key, interval.dateToHide.orEmpty())
                },
                // the services the tariff includes, by the limit's service type; an unknown type is dropped
                services = tariff.limits.orEmpty().mapNotNull { limit ->
                    limit.service?.let { serviceTypes.serviceTypes.map[it] }?.let { it to limit }
                }.toMap()
            )
        }
        return DeliveryIntervals(DeliveryIntervals.Calendar(apiModel.calendar?.notice.orEmpty(), days), tariffs)
    }
}
