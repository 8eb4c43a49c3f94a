/*
 * Stand-in for the old API's orders, as the old orders screens call them (the real server can't be had):
 * the user's orders history (v2/orders/list: searched by number, filtered by status and dates, paged), an
 * order's card (v2/orders/view/{id}, or v2/orders/{id}/{hash} with its hash) and the search by number
 * (v2/orders/search), in the old Order model's field names, read from the orders that the current API
 * placed (Orders, BackendState), so an order is the same through both APIs.
 */
package backend

import backend.BackendStandIn.Call
import backend.BackendStandIn.Failure
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

object OldOrdersRoutes {
    fun answer(c: Call, state: BackendState): Any {
        val parts = c.path.split('/')
        return when {
            parts[2] == "list" -> list(c, state)
            parts[2] == "search" -> mapOf("order" to orderJson(c, Orders.ordersOf(c, state).find { it.number == c.q("number") } ?: throw Failure(404, "Заказ не найден")))
            parts[2] == "view" -> mapOf("order" to orderJson(c, Orders.find(c, state, parts[3])))
            else -> mapOf("order" to orderJson(c, Orders.find(Call(c.method, c.path, c.query + ("hash" to parts[3]), c.body, c.session, c.base), state, parts[2])))
        }
    }

    /** The filters: the number's part searched, the status (inProgress: not cancelled; done: none, nothing ships), the days from and to. */
    private fun list(c: Call, state: BackendState): Any {
        val zone = ZoneId.systemDefault()
        val from = c.q("fromDate")?.let { LocalDate.parse(it).atStartOfDay(zone).toEpochSecond() }
        val to = c.q("toDate")?.let { LocalDate.parse(it).plusDays(1).atStartOfDay(zone).toEpochSecond() }
        val query = c.q("query")
        val all = Orders.ordersOf(c, state).filter {
            (query == null || it.number.contains(query)) && (from == null || it.created >= from) && (to == null || it.created < to) &&
                when (c.q("status")) { "inProgress" -> !it.cancelled; "done" -> false; else -> true }
        }
        val offset = c.int("offset", 0)
        return mapOf("list" to all.drop(offset).take(c.int("limit", 20)).map { orderJson(c, it) }, "total" to all.size, "offset" to offset)
    }

    private fun orderJson(c: Call, o: PlacedOrder): Map<String, Any?> {
        val shop = BackendData.shops.find { it.address == o.address }
        val payable = !o.paid && !o.cancelled
        return mapOf(
            "id" to o.id, "number" to o.number, "hash" to o.hash, "isChangeable" to !o.cancelled,
            "created" to Instant.ofEpochSecond(o.created).toString(), "timestamp" to o.created,
            "isDelivery" to o.isDelivery, "deliveryAddress" to if (o.isDelivery) mapOf("address" to o.address) else null,
            "bases" to if (o.isDelivery || shop == null) emptyList() else listOf(mapOf("id" to shop.code, "title" to shop.title, "address" to shop.address)),
            "status" to when {
                o.cancelled -> mapOf("status" to "cancelled", "title" to "Отменён", "color" to "E53935")
                o.paid -> mapOf("status" to "paid", "title" to "Оплачен", "color" to "43A047")
                else -> mapOf("status" to "new", "title" to "Создан", "color" to "1E88E5")
            },
            "price" to o.sum, "isPaid" to o.paid, "isMayToPay" to payable, "isPaymentButtonVisible" to payable,
            "products" to o.items.map { (p, q) ->
                mapOf("cartItemId" to "${o.id}-${p.code}", "product" to OldCatalogRoutes.productJson(c, p), "amount" to q,
                    "totals" to mapOf("sum" to p.gold * q, "weight" to p.weight * q))
            },
            "productsWeight" to o.items.sumOf { (p, q) -> p.weight * q }, "services" to emptyList<Any>(),
            "userProfile" to mapOf("name" to o.customerName, "phone" to o.customerPhone), "userType" to "fiz",
            "linkToOrder" to "https://shop.example/order/${o.id}/${o.hash}",
        )
    }
}
