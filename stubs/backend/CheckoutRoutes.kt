/*
 * Stand-in for the shop's REST backend, continued: the checkout's endpoints (CheckoutApiService,
 * read by CheckoutRepositoryImpl): its settings for the city (pickup where the city has shops, the
 * map around them), the shops with what each lacks of the cart's chosen products, the payment types
 * (online payment not for a pickup point's parcel), the methods of obtaining and the operator's call-back hours.
 */
package backend

import backend.BackendStandIn.Call
import backend.BackendStandIn.Failure

object CheckoutRoutes {
    fun answer(c: Call): Any? = when (c.path.removePrefix("/")) {
        "checkout/v2/settings" -> settings(c)
        "checkout/v2/self/shops" -> shops(c)
        "checkout/v2/payments" -> payments(c)
        "checkout/v2/call/intervals" -> callIntervals()
        "checkout/v2/self/shipment" -> listOf(
            mapOf("title" to "Обычная выдача", "note" to "", "description" to "Заказ выдадут на складе магазина",
                "isDefault" to true, "isWindowService" to false, "isGatheringService" to false))
        "checkout/v2/delivery/calculation", "checkout/v2/delivery/price" -> DeliveryCalculationRoutes.answer(c)
        "checkout/v2/services", "checkout/v2/lifting/price" -> CheckoutServicesRoutes.answer(c) // checkout services
        else -> throw Failure(404, "Нет такого метода: ${c.method} ${c.path}")
    }

    private fun cityShops(c: Call) = BackendData.shops.filter { it.cityCode == Routes.cityCode(c) }

    private fun settings(c: Call): Any {
        val shops = cityShops(c)
        val lats = shops.map { it.lat }.ifEmpty { listOf(0.0) }
        val lons = shops.map { it.lon }.ifEmpty { listOf(0.0) }
        return mapOf(
            "isAvailableSelfDelivery" to shops.isNotEmpty(), "isAvailablePickupPoint" to false,
            "isAvailableCallOnSelfDelivery" to shops.isNotEmpty(), "isOnlySelfDelivery" to false,
            "isGatheringService" to false, "isWindowService" to false,
            "mapData" to mapOf("mapZoom" to 10, "mapCenterCoords" to point(lats.average(), lons.average()),
                "mapBounds" to mapOf("lower_corner" to point(lats.min(), lons.min()), "upper_corner" to point(lats.max(), lons.max()))),
        )
    }

    /** Each shop of the city with the chosen cart products it lacks (its stock against the quantity). */
    private fun shops(c: Call): Any {
        val session = c.requireSession()
        val chosen = session.cart.filterKeys { it in session.selected }.mapNotNull { (code, qty) -> BackendData.product(code)?.let { it to qty } }
        val now = System.currentTimeMillis() / 1000
        return cityShops(c).map { shop ->
            val missing = chosen.filter { (p, qty) -> (p.stock[shop.code] ?: 0.0) < qty }
            mapOf(
                "description" to if (missing.isEmpty()) "Всё в наличии" else "Не хватает товаров: ${missing.size}",
                "subdivision" to mapOf("subdivisionGuid" to shop.code, "name" to shop.title, "address" to shop.address,
                    "workTimeList" to listOf("Ежедневно 08:00–22:00"), "metroNearest" to emptyList<Any>(),
                    "phone" to BackendData.city(shop.cityCode)?.phone, "coordinates" to point(shop.lat, shop.lon)),
                "reserveDaysCount" to 3, "canBeSupplied" to missing.all { (p, qty) -> p.stock.values.sum() >= qty }, "requestDate" to now,
                "supplyDate" to if (missing.isEmpty()) now else now + 2 * 86_400,
                "missingProductCount" to missing.size,
                "missingProductList" to missing.map { (p, qty) ->
                    mapOf("title" to p.title, "productGuid" to p.guid, "requiredQty" to qty, "availableQty" to (p.stock[shop.code] ?: 0.0),
                        "inStockAtCentralWarehouse" to p.stock.values.sum())
                },
                "additionalSubdivisionGuidList" to emptyList<String>(), "isWindowService" to false, "isGatheringService" to false,
                "isEnough" to missing.isEmpty(),
            )
        }
    }

    /** Cash and card on receipt, and online by card; a pickup point's parcel is paid online only. */
    private fun payments(c: Call): Any {
        val online = mapOf("id" to 3, "alias" to "online", "title" to "Картой онлайн", "notice" to "Оплата на сайте после подтверждения заказа", "vat" to 20.0)
        if (c.q("pickup_point_id") != null) return listOf(online)
        return listOf(
            mapOf("id" to 1, "alias" to "cash", "title" to "Наличными при получении", "notice" to "", "vat" to 20.0),
            mapOf("id" to 2, "alias" to "card", "title" to "Картой при получении", "notice" to "", "vat" to 20.0),
            online,
        )
    }

    /**
     * The operator's call-back hours, 09:00 to 21:00 by the hour: today's from the next whole hour an
     * hour from now, tomorrow's all of them; the days as their midnights in seconds.
     */
    private fun callIntervals(): Any {
        val now = java.time.ZonedDateTime.now(java.time.ZoneId.of("Europe/Moscow"))
        val today = now.toLocalDate().atStartOfDay(now.zone)
        fun slots(fromHour: Int, idBase: Int) = (maxOf(fromHour, 9) until 21).map { h ->
            mapOf("id" to idBase + h, "value" to "%02d:00–%02d:00".format(h, h + 1))
        }
        return mapOf(
            "call_time" to mapOf("today" to slots(now.hour + 2, 0), "tomorrow" to slots(9, 100)),
            "payment_online_notice" to "Ссылку на оплату онлайн пришлём после звонка оператора",
            "today_timestamp" to today.toEpochSecond(), "tomorrow_timestamp" to today.plusDays(1).toEpochSecond(),
        )
    }

    private fun point(lat: Double, lon: Double) = mapOf("latitude" to lat, "longitude" to lon)
}
