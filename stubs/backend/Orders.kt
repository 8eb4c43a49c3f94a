/*
 * Stand-in for the shop's REST backend (the real server can't be had): orders. Making an order
 * turns the session's cart into an order (its items, prices and totals) and empties the cart; the
 * orders list, one order (with its pickup QR code, a placeholder image), cancelling and repeating
 * (its products back into the cart) read and change what was placed.
 */
package backend

import backend.BackendStandIn.Call
import backend.BackendStandIn.Failure

class PlacedOrder(
    val id: String,
    val number: String,
    val hash: String,
    val created: Long,
    val items: List<Pair<Product, Double>>,
    val customerName: String?,
    val customerPhone: String?,
    val isDelivery: Boolean,
    val address: String?,
) {
    var cancelled = false
    val sum get() = items.sumOf { (p, q) -> p.gold * q }
}

object Orders {
    private val reasons = listOf("Передумал" to false, "Нашёл дешевле" to false, "Другая причина" to true)

    /** The orders of the signed-in user, or of the session while nobody is signed in. */
    internal fun ordersOf(c: Call, state: BackendState): MutableList<PlacedOrder> {
        val session = c.requireSession()
        val owner = session.userId?.let { "user-$it" } ?: "session-${session.id}"
        return state.orders.getOrPut(owner) { mutableListOf() }
    }

    private fun text(c: Call, vararg names: String) = names.firstNotNullOfOrNull { name ->
        c.body?.get(name)?.takeIf { it.isJsonPrimitive }?.asString
    }

    fun make(c: Call, state: BackendState, cityCode: String): Any {
        val session = c.requireSession()
        val items = session.cart.filterKeys { it in session.selected }.mapNotNull { (code, qty) -> BackendData.product(code)?.let { it to qty } }
        if (items.isEmpty()) throw Failure(400, "Корзина пуста")
        val orders = ordersOf(c, state)
        val number = (10_000_000 + state.nextOrderNumber()).toString()
        val address = text(c, "delivery_address", "deliveryAddress", "address")
        val order = PlacedOrder(
            id = "order-$number", number = number, hash = BackendStandIn.newToken().take(8), created = System.currentTimeMillis() / 1000,
            items = items, customerName = text(c, "customer_name", "customerName", "userName"), customerPhone = text(c, "customer_phone", "customerPhone", "userPhone"),
            isDelivery = address != null, address = address ?: BackendData.shops.firstOrNull { it.cityCode == cityCode }?.address,
        )
        orders.add(0, order)
        items.forEach { (p, _) -> session.cart.remove(p.code); session.selected.remove(p.code) }
        return listOf(mapOf(
            "orderId" to order.id, "correctHash" to order.hash, "orderUrl" to "${c.base}orders/${order.number}",
            "isFirstOrder" to (orders.size == 1), "userName" to order.customerName, "userEmail" to text(c, "customer_email", "customerEmail", "userEmail"),
            "userPhone" to order.customerPhone
        ))
    }

    /**
     * The list filters: dates in seconds, the in-progress/cancelled/done flags (a flag set to true keeps only those
     * orders; false filters nothing), the number searched, limit and item offset. No order here is ever done: nothing ships.
     */
    fun list(c: Call, state: BackendState, inProgressOnly: Boolean): Any {
        val search = c.q("search")
        fun flag(name: String) = c.q(name) == "true"
        val inProgress = inProgressOnly || flag("is_in_progress")
        val cancelled = flag("is_cancelled")
        val done = flag("is_done")
        val from = c.q("date_from")?.toLongOrNull()
        val to = c.q("date_to")?.toLongOrNull()
        val all = ordersOf(c, state).filter {
            !done && (!inProgress || !it.cancelled) && (!cancelled || it.cancelled) &&
                (search == null || it.number.contains(search)) && (from == null || it.created >= from) && (to == null || it.created <= to)
        }
        val limit = c.int("limit", 20)
        val offset = c.int("offset", 0)
        return mapOf(
            "totals" to mapOf("sum" to all.sumOf { it.sum }, "count" to all.size),
            "params" to mapOf("currentPage" to offset / limit, "itemsPerPage" to limit, "offset" to offset),
            "orders" to all.drop(offset).take(limit).map { listItem(c, it) }
        )
    }

    fun short(c: Call, state: BackendState, number: String): Any = listItem(c, find(c, state, number))

    private fun listItem(c: Call, o: PlacedOrder) = mapOf(
        "hash" to o.hash, "orderClue" to o.id, "order1cNumber" to o.number, "created" to o.created,
        "status" to statusJson(o), "price" to o.sum,
        "delivery" to mapOf("isDelivery" to o.isDelivery, "address" to o.address, "title" to if (o.isDelivery) "Доставка" else "Самовывоз"),
        "products" to o.items.map { (p, q) -> mapOf("code" to p.code.toString(), "title" to p.title, "sum" to p.gold * q, "image" to "${c.base}images/p${p.code}.png") }
    )

    /** An order of the caller, or with its hash (a shared link) any order. */
    private fun find(c: Call, state: BackendState, idOrNumber: String): PlacedOrder {
        val hash = c.q("hash")
        val pool = if (hash == null) ordersOf(c, state) else state.orders.values.flatten().filter { it.hash == hash }
        return pool.find { it.id == idOrNumber || it.number == idOrNumber } ?: throw Failure(404, "Заказ не найден")
    }

    fun details(c: Call, state: BackendState, idOrNumber: String): Any {
        val o = find(c, state, idOrNumber)
        return mapOf(
            "order_id" to o.id, "hash" to o.hash, "order_clue" to o.id, "order_1c_number" to o.number, "created" to o.created,
            "status" to statusJson(o), "changeable" to mapOf("isChangeable" to !o.cancelled), "is_delivery" to o.isDelivery, "delivery_address" to o.address,
            "delivery_title" to if (o.isDelivery) "Доставка" else "Самовывоз",
            "totals" to mapOf("weight" to o.items.sumOf { (p, q) -> p.weight * q }, "items" to o.items.size, "services" to 0, "sum" to o.sum),
            "products" to o.items.map { (p, q) ->
                mapOf("unit" to p.unit, "productId" to p.guid, "weight" to p.weight * q, "code" to p.code, "img" to "${c.base}images/p${p.code}.png",
                    "ordered" to q, "shipped" to 0.0, "price" to p.gold, "sum" to p.gold * q, "qty" to q, "title" to p.title,
                    "basePrice" to p.retail, "sumOrdered" to p.gold * q, "sumShipped" to 0.0, "isGift" to false)
            },
            "services" to emptyList<Any>(), "print_forms" to emptyList<Any>(),
            "user" to mapOf("isOwner" to true, "userPhone" to o.customerPhone),
            // the order's page on the site, with its hash: whoever gets the link sees the order
            "links" to mapOf("linkToOrder" to "https://shop.example/order/${o.id}/${o.hash}"),
            // the code shown at the pickup counter: a placeholder image, Base64 as the app decodes it
            "get_order_by_qr" to java.util.Base64.getEncoder().encodeToString(Images.png("qr-${o.number}"))
        )
    }

    fun cancel(c: Call, state: BackendState, id: String) {
        val o = find(c, state, id)
        if (o.cancelled) throw Failure(400, "Заказ уже отменён")
        o.cancelled = true
    }

    /** The order's products go into the cart again, chosen for checkout. */
    fun repeat(c: Call, state: BackendState, id: String) {
        val cart = c.requireSession().cart
        find(c, state, id).items.forEach { (p, q) -> cart[p.code] = (cart[p.code] ?: 0.0) + q; c.requireSession().selected.add(p.code) }
    }

    fun cancelReasons(): Any = mapOf("items" to reasons.map { (value, describable) -> mapOf("value" to value, "isDescribable" to describable) })

    private fun statusJson(o: PlacedOrder) =
        if (o.cancelled) mapOf("code" to "J", "title" to "Отменён") else mapOf("code" to "N", "title" to "Создан")
}
