/*
 * Stand-in for the shop's REST backend, continued: the delivery map's endpoints. The addresses (AddressesDsApi):
 * geocoding a point or a query against a small table of addresses, and the session's last addresses (those it
 * geocoded, latest first). The delivery calculator (CheckoutApi): the map's settings for the city (vehicles,
 * delivery types, the map around the city) and the prices for a point, from its distance to the nearest shop.
 */
package backend

import backend.BackendStandIn.Call
import backend.BackendStandIn.Failure
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.roundToLong
import kotlin.math.sin
import kotlin.math.sqrt

object CalculatorRoutes {
    class Place(val id: Long, val address: String, val lat: Double, val lon: Double)

    /** The addresses that geocoding knows. */
    private val places = listOf(
        Place(1, "Санкт-Петербург, Невский проспект, 28", 59.9358, 30.3259),
        Place(2, "Санкт-Петербург, улица Савушкина, 141", 59.9886, 30.2032),
        Place(3, "Санкт-Петербург, Пулковское шоссе, 25", 59.8000, 30.3200),
        Place(4, "Гатчина, проспект 25 Октября, 1", 59.5650, 30.1280),
        Place(5, "Луга, проспект Кирова, 10", 58.7370, 29.8460),
        Place(6, "Москва, Тверская улица, 1", 55.7577, 37.6134),
        Place(7, "Великий Новгород, улица Большая Московская, 10", 58.5200, 31.2900),
        Place(8, "Казань, улица Баумана, 1", 55.7887, 49.1221),
        Place(9, "Санкт-Петербург, Выборгское шоссе, 1", 60.0500, 30.3300),
    )

    /** Vehicle id, capacity (t), icon, kind (car, manipulator, courier), base price, price a km past the first 10. */
    private val vehicles = listOf(
        listOf("gazel", 1.5, "car2", "car", 1500.0, 40.0),
        listOf("truck5", 5.0, "car5", "car", 3000.0, 60.0),
        listOf("manipulator10", 10.0, "car7", "manipulator", 5000.0, 80.0),
        listOf("courier", 0.7, "car1", "courier", 700.0, 30.0),
    )

    /** Farther than this from every shop, the price is the operator's. */
    private const val ZONE_KM = 50.0
    /** Express delivery and the courier reach this far. */
    private const val NEAR_KM = 25.0

    /** Session id -> the addresses it geocoded, latest first. */
    private val history = java.util.concurrent.ConcurrentHashMap<Long, MutableList<Place>>()

    fun answer(c: Call): Any? = when (c.path.removePrefix("/")) {
        "eltatra/v1.1/addresses" -> mapOf("addresses" to (c.session?.let { history[it.id] } ?: emptyList()).map { address(it, "history") },
            "pagination" to mapOf("page" to 1, "pages" to 1))
        "eltatra/v1.1/addresses/geocode" -> geocode(c)
        "checkout/v2/delivery/map" -> init(c)
        "checkout/v2/delivery/map/price" -> price(c)
        else -> throw Failure(404, "Нет такого метода: ${c.method} ${c.path}")
    }

    /** The known address nearest the point (within 3 km), or the first whose text holds the query. */
    private fun geocode(c: Call): Any {
        val lat = c.q("latitude")?.toDoubleOrNull()
        val lon = c.q("longitude")?.toDoubleOrNull()
        val query = c.q("query")?.trim()?.lowercase()
        val place = if (lat != null && lon != null) {
            places.minBy { km(lat, lon, it.lat, it.lon) }.takeIf { km(lat, lon, it.lat, it.lon) <= 3.0 }
        } else {
            places.firstOrNull { !query.isNullOrEmpty() && it.address.lowercase().contains(query) }
        } ?: throw Failure(404, "Адрес не найден")
        c.session?.let { s -> history.getOrPut(s.id) { mutableListOf() }.apply { remove(place); add(0, place) } }
        return address(place, "geocode")
    }

    private fun address(p: Place, type: String) = mapOf("id" to p.id, "type" to type, "address" to p.address,
        "coordinates" to point(p.lat, p.lon), "has_archway" to false)

    private fun init(c: Call): Any {
        val city = BackendData.city(Routes.cityCode(c)) ?: throw Failure(404, "Город не найден")
        val shop = BackendData.shops.firstOrNull { it.cityCode == city.code }
        return mapOf(
            "center_coords" to point(city.lat, city.lon), "address" to shop?.address,
            "rules" to "https://shop.example/service/delivery/", "telephone" to city.phone,
            "is_courier_available" to true, "is_manipulator_available" to true, "is_action_available" to false,
            "delivery_types" to listOf(
                mapOf("type" to "standard", "title" to "Доставка", "description" to "На следующий день в выбранный интервал"),
                mapOf("type" to "express", "title" to "Срочная доставка", "description" to "В день заказа, в пределах ${NEAR_KM.toInt()} км от магазина"),
            ),
            "vehicle_types" to vehicles.mapIndexed { i, v ->
                mapOf("vehicle_id" to v[0], "capacity" to v[1], "icon" to v[2], "icon_url" to "${c.images}vehicle_${v[0]}.png",
                    "is_manipulator" to (v[3] == "manipulator"), "is_courier" to (v[3] == "courier"),
                    "is_courier_lifting" to (v[3] == "courier"), "is_default" to (i == 0), "is_action_price" to false)
            },
            "map_data" to mapOf("map_zoom" to 10, "map_center_coords" to point(city.lat, city.lon),
                "map_bounds" to mapOf("lower_corner" to point(city.lat - 1.5, city.lon - 1.5), "upper_corner" to point(city.lat + 1.5, city.lon + 1.5))),
            "manipulator_unloading_price" to 150000.0,
        )
    }

    /**
     * The prices (in kopecks) for the point and vehicle: the vehicle's base price and its price a km past the first 10 km from the
     * nearest shop; express half as much again, only near a shop; none (the operator's notice) outside the zone.
     */
    private fun price(c: Call): Any {
        val coords = c.body?.getAsJsonObject("coords") ?: throw Failure(400, "coords is required")
        val lat = coords.get("latitude").asDouble
        val lon = coords.get("longitude").asDouble
        val vehicleId = c.body?.get("vehicle")?.takeIf { !it.isJsonNull }?.asString
        val vehicle = vehicles.firstOrNull { it[0] == vehicleId } ?: vehicles[0]
        val shop = BackendData.shops.minBy { km(lat, lon, it.lat, it.lon) }
        val distance = km(lat, lon, shop.lat, shop.lon)
        if (distance > ZONE_KM) {
            val phone = BackendData.city(shop.cityCode)?.phone
            return mapOf("delivery_price" to emptyList<Any>(),
                "delivery_notice" to "Доставку по этому адресу рассчитает менеджер. Позвоните нам: $phone")
        }
        val standard = (vehicle[4] as Double + vehicle[5] as Double * maxOf(0.0, distance - 10)).roundToLong().toDouble()
        val prices = mutableListOf(mapOf("type" to "standard", "price" to standard * 100))
        if (distance <= NEAR_KM) prices += mapOf("type" to "express", "price" to (standard * 1.5).roundToLong() * 100.0)
        return mapOf("delivery_price" to prices, "is_courier_available" to (distance <= NEAR_KM), "lifting_min_price" to 50000.0)
    }

    /** The distance in km between two points (haversine). */
    fun km(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val r = Math.toRadians(1.0)
        val a = sin((lat2 - lat1) * r / 2).pow(2) + cos(lat1 * r) * cos(lat2 * r) * sin((lon2 - lon1) * r / 2).pow(2)
        return 2 * 6371 * asin(sqrt(a))
    }

    private fun point(lat: Double, lon: Double) = mapOf("latitude" to lat, "longitude" to lon)
}
