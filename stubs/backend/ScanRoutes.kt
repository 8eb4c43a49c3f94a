/*
 * Stand-in for the shop backend's scanner endpoints: a product found by the EAN-13
 * barcode printed on its package (`catalog/v4/products/barcode/{barcode}`), and a placed order found
 * for the pickup warehouse (`order/v1/navigation/...`) by its number, its guid, its barcode (the order's
 * number) or its QR code (the order's id), with its warehouse's plan (an image); the barcode and QR data come Base64-encoded. Each product's
 * barcode is the shop's prefix 460, its code in nine digits and the EAN-13 check digit.
 */
package backend

import backend.BackendStandIn.Call
import backend.BackendStandIn.Failure
import java.net.URLDecoder
import java.util.Base64

object ScanRoutes {

    fun answer(c: Call, state: BackendState): Any? {
        val value = c.path.substringAfterLast('/')
        if (c.path.contains("catalog/v4/products/barcode/")) {
            val product = BackendData.products.find { barcodeOf(it.code) == value } ?: throw Failure(404, "Товар не найден")
            return mapOf("product" to Routes.productJson(c, product))
        }
        val orders = Orders.ordersOf(c, state)
        val order = when {
            c.path.contains("/order/number/") -> orders.find { it.number == value }
            c.path.contains("/order/guid/") -> orders.find { it.clue == value }
            c.path.contains("/barcode/") -> orders.find { it.number == decoded(value) }
            else -> orders.find { it.id == decoded(value) }
        } ?: throw Failure(404, "Заказ не найден")
        return navigationJson(c, order)
    }

    fun barcodeOf(productCode: Long): String {
        val digits = "460" + productCode.toString().padStart(9, '0')
        val sum = digits.mapIndexed { i, d -> (d - '0') * if (i % 2 == 0) 1 else 3 }.sum()
        return digits + (10 - sum % 10) % 10
    }

    /** The code sent in the path: URL-escaped Base64 (escaped again by the client's path encoding). */
    private fun decoded(value: String): String {
        var text = value
        while ('%' in text) text = URLDecoder.decode(text, Charsets.UTF_8)
        return runCatching { String(Base64.getDecoder().decode(text)) }.getOrDefault("")
    }

    /** The order's pickup warehouse (its shop) with the order's products, and the map around it. */
    private fun navigationJson(c: Call, order: PlacedOrder): Any {
        val shop = BackendData.shops.find { it.address == order.address } ?: BackendData.shops.first()
        val point = { lat: Double, lon: Double -> mapOf("latitude" to lat, "longitude" to lon) }
        return mapOf(
            "subdivision_guid" to shop.code, "order_id" to order.clue, "order_number" to order.number, "track_url" to "${c.images}warehouse-${shop.code}.png",
            "bounds" to mapOf("lower_corner" to point(shop.lat - 0.01, shop.lon - 0.01), "upper_corner" to point(shop.lat + 0.01, shop.lon + 0.01)),
            "warehouses" to listOf(mapOf(
                "title" to shop.title, "time" to "Выдача с 8:00 до 22:00", "coordinates" to point(shop.lat, shop.lon),
                "products" to order.items.map { (p, q) ->
                    mapOf("quantity" to q.toInt(), "title" to p.title, "code" to p.code.toString(), "cost" to p.gold * q,
                        "barcode" to barcodeOf(p.code), "weight" to p.weight * q)
                },
            )),
        )
    }
}
