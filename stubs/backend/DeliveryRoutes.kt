/*
 * Stand-in for the shop's REST backend, continued: the checkout delivery's endpoints. The signed-in user's
 * foremen, who receive orders on site (DalrifenApi, user/v1.1/dalrifen: kept as the user's contacts are), and
 * the inter-city delivery variants for an address (CheckoutApiService.getDeliveryPriceRf,
 * checkout/v2/delivery/price/rf): each carrier's door delivery and its pickup points or parcel lockers near
 * the address, priced and dated from the distance to the nearest city with shops and the weight of the
 * cart's chosen products.
 */
package backend

import backend.BackendStandIn.Call
import backend.BackendStandIn.Failure
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.asin
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.roundToLong
import kotlin.math.sin
import kotlin.math.sqrt

object DeliveryRoutes {

    fun answer(c: Call, s: BackendState): Any? =
        if (c.path.removePrefix("/").startsWith("user/")) foremen(c, s) else variants(c)

    /** A foreman's name is required and the phone is 11 digits; the one saved last comes first. */
    private fun foremen(c: Call, s: BackendState): Any? {
        val user = c.requireSession().userId ?: throw Failure(403, "Пользователь не авторизован")
        val list = s.foremen.getOrPut(user) { CopyOnWriteArrayList() }
        val id = c.path.substringAfter("dalrifen", "").removePrefix("/")
        fun saved(foreman: MutableMap<String, Any?>): Any {
            fun field(name: String) = c.body?.get(name)?.takeIf { !it.isJsonNull }?.asString?.trim()
            foreman["name"] = field("name")?.takeIf { it.isNotEmpty() } ?: throw Failure(400, "Укажите имя прораба")
            foreman["phone"] = field("phone")?.filter { it.isDigit() }?.takeIf { it.length == 11 } ?: throw Failure(400, "Неверный номер телефона")
            foreman["email"] = field("email")?.takeIf { it.isNotEmpty() }
            list.remove(foreman)
            list.add(0, foreman)
            return mapOf("contact" to foreman)
        }
        return when (c.method) {
            "GET" -> {
                val term = c.q("term")?.lowercase()
                val found = if (id == "last") list.take(3) else list.filter { f -> term.isNullOrBlank() || f.values.any { it.toString().lowercase().contains(term) } }
                val offset = c.int("offset", 0)
                val limit = c.int("limit", found.size.coerceAtLeast(1))
                mapOf("contacts" to found.drop(offset).take(limit), "pagination" to Routes.pagination(found.size, limit, offset))
            }
            "POST" -> saved(mutableMapOf("id" to (list.maxOfOrNull { it["id"] as Long } ?: 0L) + 1))
            "PUT" -> saved(list.firstOrNull { it["id"] == id.toLongOrNull() } ?: throw Failure(404, "Прораб не найден"))
            else -> { if (!list.removeIf { it["id"] == id.toLongOrNull() }) throw Failure(404, "Прораб не найден"); null }
        }
    }

    /** A carrier: its price (rubles: base, per started 100 km, per kg) and speed (km a day). */
    private class Carrier(val name: String, val base: Double, val per100Km: Double, val perKg: Double, val kmPerDay: Double, val point: String?)

    private val carriers = listOf(
        Carrier("СДЭК", 350.0, 40.0, 12.0, 600.0, "pickup"),
        Carrier("DPD", 400.0, 35.0, 10.0, 500.0, "pickup"),
        Carrier("Почта России", 250.0, 25.0, 8.0, 300.0, null),
        Carrier("5Post", 200.0, 30.0, 15.0, 400.0, "postamat"),
    )

    private fun variants(c: Call): Any {
        val coords = c.body?.getAsJsonObject("coords") ?: throw Failure(400, "Не указан адрес доставки")
        val lat = coords.get("latitude")?.asDouble ?: throw Failure(400, "Не указан адрес доставки")
        val lon = coords.get("longitude")?.asDouble ?: throw Failure(400, "Не указан адрес доставки")
        val address = c.body.get("address")?.takeIf { !it.isJsonNull }?.asString ?: "%.5f, %.5f".format(java.util.Locale.US, lat, lon)
        val from = BackendData.cities.filter { city -> BackendData.shops.any { it.cityCode == city.code } }.minBy { km(it.lat, it.lon, lat, lon) }
        val distance = km(from.lat, from.lon, lat, lon)
        val session = c.requireSession()
        val weight = session.cart.filterKeys { it in session.selected }.entries.sumOf { (code, qty) -> (BackendData.product(code)?.weight ?: 0.0) * qty }
        val today = java.time.LocalDate.now(java.time.ZoneId.of("Europe/Moscow"))
        val variants = carriers.flatMapIndexed { i, carrier ->
            val days = 1 + ceil(distance / carrier.kmPerDay).toLong()
            val cost = carrier.base + ceil(distance / 100) * carrier.per100Km + ceil(weight) * carrier.perKg
            fun variant(kind: String, cost: Double, days: Long, address: String, lat: Double, lon: Double) = mapOf(
                "variant_id" to "${carrier.name}-$kind", "address" to address, "latitude" to lat, "longitude" to lon,
                "is_delivery" to (kind == "door"), "is_pickup_point" to (kind == "pickup"), "is_postamat" to (kind == "postamat"),
                "delivery_cost" to (cost * 100).roundToLong() / 100.0, "pickup_point_id" to if (kind == "door") "" else "${carrier.name}-$i",
                "delivery_timestamp" to today.plusDays(days).atStartOfDay(java.time.ZoneId.of("Europe/Moscow")).toEpochSecond(),
                "estimated_delivery_date" to "$days–${days + 2} дн.", "contractor_name" to carrier.name,
                "work_time" to if (kind == "door") "" else "ежедневно 10:00–21:00")
            listOfNotNull(
                variant("door", cost, days, address, lat, lon),
                carrier.point?.let { variant(it, cost * 0.8, days + 1, "$address, пункт ${carrier.name}", lat + 0.002 * (i + 1), lon + 0.002 * (i + 1)) },
            )
        }
        return mapOf(
            "delivery_address_notice" to "",
            "delivery_price_notice" to "Стоимость рассчитана из города ${from.title} для веса %.1f кг".format(java.util.Locale("ru"), weight),
            "delivery_rf_variants" to variants,
        )
    }

    private fun km(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val r = Math.PI / 180
        val a = sin((lat2 - lat1) * r / 2).pow(2) + cos(lat1 * r) * cos(lat2 * r) * sin((lon2 - lon1) * r / 2).pow(2)
        return 2 * 6371 * asin(sqrt(a))
    }
}
