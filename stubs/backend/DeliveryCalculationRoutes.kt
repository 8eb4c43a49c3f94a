/*
 * Stand-in for the shop's REST backend, continued: the checkout's delivery to an address
 * (CheckoutApi, read by CheckoutDeliveryRepositoryImpl). The calculation gives the prices by tariff, from the
 * address's distance to the nearest shop (none past the delivery zone: the operator's), the next week's days and
 * each tariff's intervals for the day asked (on Sundays only the interval delivery); a delivery promo code halves
 * the prices. The prices alone answer the delivery map.
 */
package backend

import backend.BackendStandIn.Call
import backend.BackendStandIn.Failure
import java.time.DayOfWeek
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale
import kotlin.math.roundToLong

object DeliveryCalculationRoutes {
    private val zone = ZoneId.of("Europe/Moscow")
    private val russian = Locale.forLanguageTag("ru")
    private const val ZONE_KM = 50.0
    /** The delivery promo code the shop runs: half the delivery price. */
    private const val COUPON = "ДОСТАВКА50"

    fun answer(c: Call): Any? = when (c.path.removePrefix("/")) {
        "checkout/v2/delivery/calculation" -> calculation(c)
        "checkout/v2/delivery/price" -> prices(c, distance(c), null)
        else -> throw Failure(404, "Нет такого метода: ${c.method} ${c.path}")
    }

    private fun distance(c: Call): Double {
        val coords = c.body?.getAsJsonObject("coords") ?: throw Failure(400, "coords is required")
        val lat = coords.get("latitude").asDouble
        val lon = coords.get("longitude").asDouble
        return BackendData.shops.minOf { CalculatorRoutes.km(lat, lon, it.lat, it.lon) }
    }

    private fun calculation(c: Call): Any {
        val distance = distance(c)
        val coupon = c.body?.get("coupon_number")?.takeIf { !it.isJsonNull }?.asString?.trim().orEmpty()
        val tomorrow = ZonedDateTime.now(zone).toLocalDate().plusDays(1).atStartOfDay(zone)
        val asked = c.body?.get("delivery_date")?.takeIf { !it.isJsonNull }?.asLong
            ?.let { Instant.ofEpochSecond(it).atZone(zone).toLocalDate().atStartOfDay(zone) }?.takeIf { !it.isBefore(tomorrow) } ?: tomorrow
        val days = (0L until 7L).map { tomorrow.plusDays(it) }
        val inZone = distance <= ZONE_KM
        val tariffs = when {
            !inZone -> emptyList()
            asked.dayOfWeek == DayOfWeek.SUNDAY -> listOf(interval())
            else -> listOf(interval(), exactly())
        }
        return mapOf(
            "delivery_price" to prices(c, distance, coupon.ifEmpty { null }),
            "interval_list" to mapOf(
                "interval_list" to tariffs,
                "calendar" to mapOf(
                    "notice" to if (inZone) "Доставка по адресу в ${"%.0f".format(distance)} км от магазина" else
                        "Адрес вне зоны доставки: дату и стоимость сообщит оператор",
                    "calendar_list" to days.map { day ->
                        mapOf("timestamp" to day.toEpochSecond(), "date_day" to day.dayOfMonth,
                            "month" to day.month.getDisplayName(TextStyle.FULL, russian),
                            "week_day" to day.dayOfWeek.getDisplayName(TextStyle.SHORT, russian),
                            "make_format" to day.format(DateTimeFormatter.ofPattern("dd.MM.yyyy")))
                    },
                ),
            ),
        )
    }

    private fun interval() = mapOf("type" to "standard", "title" to "Доставка в интервал", "description" to "Водитель позвонит за час",
        "intervals" to listOf(9 to 13, 13 to 17, 17 to 21).map { (from, to) -> slot(from, to) })

    private fun exactly() = mapOf("type" to "exactly", "title" to "Доставка к точному времени", "description" to "В течение часа от выбранного времени",
        "intervals" to (9 until 21).map { slot(it, it + 1) })

    private fun slot(from: Int, to: Int) = mapOf("title" to "%02d:00–%02d:00".format(from, to), "key_1c" to "%02d%02d".format(from, to), "date_to_hide" to emptyList<Int>())

    /** Rubles: the interval delivery 1500 and 40 a km past the first 10 km, the exact time half as much again; a valid code halves them. */
    private fun prices(c: Call, distance: Double, coupon: String?): Any {
        if (distance > ZONE_KM) return mapOf("delivery_price" to emptyList<Any>(), "is_manual_delivery_calculation" to true,
            "is_valid_coupon" to false, "coupon_message" to "")
        val valid = coupon != null && coupon.equals(COUPON, ignoreCase = true)
        val factor = if (valid) 0.5 else 1.0
        val standard = ((1500.0 + 40.0 * maxOf(0.0, distance - 10)) * factor).roundToLong().toDouble()
        return mapOf(
            "crew_region_guid" to "region-${Routes.cityCode(c)}", "vehicle_id" to "gazel", "lifting_min_price" to 500.0,
            "lifting_region" to "lifting-${Routes.cityCode(c)}",
            "delivery_price" to listOf(mapOf("type" to "standard", "price" to standard, "is_courier_lifting" to false),
                mapOf("type" to "exactly", "price" to (standard * 1.5).roundToLong().toDouble(), "is_courier_lifting" to false)),
            "is_valid_coupon" to valid,
            "coupon_message" to when {
                coupon == null -> ""
                valid -> "Промокод применён: доставка за полцены"
                else -> "Промокод $coupon не найден"
            },
        )
    }
}
