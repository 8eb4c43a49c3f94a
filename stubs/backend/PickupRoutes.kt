/*
 * Stand-in for the shop's REST backend, continued: the contacts endpoint that the product's pickup places
 * (SubdivisionsRepositoryImpl, ContactsApiService) read: the shops, of the user's city when filtered,
 * with the map's centre and bounds around them.
 */
package backend

import backend.BackendStandIn.Call

object PickupRoutes {
    /** eltatra/v1.1/contacts?filter=true|false: the shops of the request's city, or all of them. */
    fun contacts(c: Call): Any {
        val shops = if (c.q("filter") == "true") BackendData.shops.filter { it.cityCode == Routes.cityCode(c) } else BackendData.shops
        val lats = shops.map { it.lat }.ifEmpty { listOf(0.0) }
        val lons = shops.map { it.lon }.ifEmpty { listOf(0.0) }
        return mapOf(
            "mapCenterCoords" to point(lats.average(), lons.average()),
            "mapBounds" to mapOf("lower_corner" to point(lats.min(), lons.min()), "upper_corner" to point(lats.max(), lons.max())),
            "zoom" to 10,
            "types" to listOf(mapOf("type" to "shop", "title" to "Магазин", "description" to "Магазин с залом и складом")),
            "properties" to emptyList<Any>(),
            "subdivisions" to shops.map { shop ->
                mapOf(
                    "code" to shop.code, "type" to "shop", "name" to shop.title, "filters" to ServicesRoutes.filtersOf(shop),
                    "address" to shop.address, "zoom" to 15, "coordinates" to point(shop.lat, shop.lon),
                    "phone" to BackendData.city(shop.cityCode)?.phone, "popularTimes" to emptyList<Any>(),
                    "properties" to emptyList<Any>(), "transport" to emptyList<Any>(),
                    "workTime" to listOf("Ежедневно 08:00–22:00"), "workTimeNotice" to emptyList<Any>(),
                    "carrierName" to "",
                )
            },
        ) + ServicesRoutes.shopFilters(shops)
    }

    private fun point(lat: Double, lon: Double) = mapOf("latitude" to lat, "longitude" to lon)
}
