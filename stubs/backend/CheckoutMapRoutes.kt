/*
 * Stand-in for the shop's REST backend, continued: the checkout's delivery map's check of an address
 * (CheckoutApi `checkout/v2/delivery/price`), from the point's distance to the nearest shop: within the zone of
 * a shop of the buyer's city it is delivered to; near another city's shop, that city is named to move the cart to;
 * farther than the zone of every shop the region is forbidden, and up to three zones away the operator calculates it.
 */
package backend

import backend.BackendStandIn.Call
import backend.BackendStandIn.Failure

object CheckoutMapRoutes {
    /** Farther than this from every shop, delivery is the operator's or none (km). */
    private const val ZONE_KM = 50.0

    fun price(c: Call): Any {
        val coords = c.body?.getAsJsonObject("coords") ?: throw Failure(400, "coords is required")
        val lat = coords.get("latitude").asDouble
        val lon = coords.get("longitude").asDouble
        val shop = BackendData.shops.minBy { CalculatorRoutes.km(lat, lon, it.lat, it.lon) }
        val distance = CalculatorRoutes.km(lat, lon, shop.lat, shop.lon)
        val city = BackendData.city(shop.cityCode)
        val otherCity = city?.takeIf { distance <= ZONE_KM && it.code != Routes.cityCode(c) }
        return mapOf(
            "crew_region_guid" to "region-${shop.cityCode}", "vehicle_id" to "gazel",
            "is_forbidden_region" to (distance > ZONE_KM), "is_manual_delivery_calculation" to (distance <= 3 * ZONE_KM),
            "move_cart_to_city" to otherCity?.let {
                mapOf("city_code" to it.code, "title" to "Доставка из магазинов: ${it.title}",
                    "notice" to "Этот адрес обслуживают магазины в ${it.predl}. Цены и наличие товаров там могут отличаться.")
            },
            "delivery_price" to emptyList<Any>(), "lifting_min_price" to 50000.0, "is_valid_coupon" to false,
        )
    }
}
