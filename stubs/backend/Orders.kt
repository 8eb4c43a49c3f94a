/*
 * Stand-in for the shop's REST backend (the real server can't be had): orders. Making an order
 * turns the session's cart into an order (its items, prices and totals) and empties the cart; the
 * orders list, one order (with its pickup QR code, a placeholder image), cancelling, repeating
 * (its products back into the cart), paying (the bank's page, SBP) and refunding read and change what was placed;
 * an order's documents are listed with it and each is a PDF made from the order.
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
    /** The order's guid, its clue in the app's links and actions (the id is the number's). */
    val clue: String = BackendStandIn.newToken()
    var cancelled = false
    var paid = false
    var refunded = false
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
        "hash" to o.hash, "orderClue" to o.clue, "order1cNumber" to o.number, "created" to o.created,
        "status" to statusJson(o), "price" to o.sum,
        "delivery" to mapOf("isDelivery" to o.isDelivery, "address" to o.address, "title" to if (o.isDelivery) "Доставка" else "Самовывоз"),
        "products" to o.items.map { (p, q) -> mapOf("code" to p.code.toString(), "title" to p.title, "sum" to p.gold * q, "image" to "${c.images}p${p.code}.png") }
    )

    /** An order of the caller, or with its hash (a shared link) any order. */
    internal fun find(c: Call, state: BackendState, idOrNumber: String): PlacedOrder {
        val hash = c.q("hash")
        val pool = if (hash == null) ordersOf(c, state) else state.orders.values.flatten().filter { it.hash == hash }
        return pool.find { it.id == idOrNumber || it.number == idOrNumber || it.clue == idOrNumber } ?: throw Failure(404, "Заказ не найден")
    }

    fun details(c: Call, state: BackendState, idOrNumber: String): Any {
        val o = find(c, state, idOrNumber)
        return mapOf(
            "order_id" to o.id, "hash" to o.hash, "order_clue" to o.clue, "order_1c_number" to o.number, "created" to o.created,
            "status" to statusJson(o), "changeable" to mapOf("isChangeable" to !o.cancelled), "isNavigationAvailable" to o.paid, "is_delivery" to o.isDelivery, "delivery_address" to o.address,
            "delivery_title" to if (o.isDelivery) "Доставка" else "Самовывоз",
            "totals" to mapOf("weight" to o.items.sumOf { (p, q) -> p.weight * q }, "items" to o.items.size, "services" to 0, "sum" to o.sum),
            "products" to o.items.map { (p, q) ->
                mapOf("unit" to p.unit, "productId" to p.guid, "weight" to p.weight * q, "code" to p.code, "img" to "${c.images}p${p.code}.png",
                    "ordered" to q, "shipped" to 0.0, "price" to p.gold, "sum" to p.gold * q, "qty" to q, "title" to p.title,
                    "basePrice" to p.retail, "sumOrdered" to p.gold * q, "sumShipped" to 0.0, "isGift" to false)
            },
            "services" to emptyList<Any>(), "print_forms" to documents(c, o), "isVisibleDocumentsSection" to true,
            "user" to mapOf("isOwner" to true, "userPhone" to o.customerPhone),
            // the order's page on the site, with its hash: whoever gets the link sees the order
            "links" to mapOf("linkToOrder" to "https://shop.example/order/${o.clue}/${o.hash}"),
            // the code shown at the pickup counter: a placeholder image, Base64 as the app decodes it
            "get_order_by_qr" to java.util.Base64.getEncoder().encodeToString(Images.png("qr-${o.number}"))
        )
    }

    private val documentTitles = linkedMapOf(
        "invoice" to "Счёт на оплату", "specification" to "Спецификация", "waybill" to "Товарная накладная",
        "tax-invoice" to "Счёт-фактура", "receipt" to "Кассовый чек"
    )

    /** The order's documents (print forms): the invoice, specification, waybill and tax invoice, and the receipt once paid. */
    private fun documents(c: Call, o: PlacedOrder) = documentTitles.filterKeys { it != "receipt" || o.paid }.map { (id, title) ->
        mapOf("id" to id, "title" to title, "url" to "${c.base}order/v1/orders/${o.id}/print-forms/$id")
    }

    val printForm = Regex("order/v1/orders/([^/]+)/print-forms/([^/]+)")

    /** A document of the order, as a file: its name and a one-page PDF naming the order, the document, its items and sum. */
    fun printForm(c: Call, state: BackendState): Pair<String, ByteArray> {
        val (id, document) = printForm.find(c.path)!!.destructured
        val o = find(c, state, id)
        if (documents(c, o).none { it["id"] == document }) throw Failure(404, "Документ не найден")
        return "${o.number}-$document.pdf" to SiteFilesRoutes.pdf("Order ${o.number} $document: ${o.items.size} items, ${o.sum} RUB")
    }

    fun cancel(c: Call, state: BackendState, id: String) {
        val o = find(c, state, id)
        if (o.cancelled) throw Failure(400, "Заказ уже отменён")
        o.cancelled = true
    }

    /** The order's products go into the cart again, chosen for checkout. */
    fun repeat(c: Call, state: BackendState, id: String) {
        find(c, state, id).items.forEach { (p, q) -> Routes.addToCart(c.requireSession(), p.code, q) }
    }

    /** The payment endpoints: an order's ways to pay, its payment page, the SBP banks and payment, a refund. */
    fun payment(c: Call, state: BackendState): Any? {
        val parts = c.path.split('/')
        return when ("${c.method} ${parts.last()}") {
            "GET actions" -> paymentActions(c, state, parts[3])
            "GET url" -> paymentUrl(c, state, parts[3])
            "GET members" -> sbpBanks(c)
            "POST qrc" -> sbpPayment(c, state, parts[3])
            "POST refund" -> refund(c, state, parts[3]).let { null }
            else -> throw Failure(404, "Нет такого метода: ${c.method} ${c.path}")
        }
    }

    /** What the order can be paid with now: a card on the bank's page or SBP, until it is paid or cancelled. */
    fun paymentActions(c: Call, state: BackendState, id: String): Any {
        val o = find(c, state, id)
        val payable = !o.paid && !o.cancelled
        return mapOf(
            "isReadyToBePaid" to payable, "isAcquiringServiceAvailable" to payable, "isQrcServiceAvailable" to payable,
            "isSberPayServiceAvailable" to false, "isAbleToBePaidLater" to false, "isAbleToBeLoaned" to false,
            "isProcessingOrder" to false, "is_refund_available" to (o.paid && !o.refunded),
            "refundNotice" to if (o.refunded) "Деньги вернутся на карту в течение 10 дней" else null, "receipts" to emptyList<Any>()
        )
    }

    /** The bank's payment page of the order (the stand-in's own page, [paymentPage]). */
    fun paymentUrl(c: Call, state: BackendState, id: String): Any {
        val o = find(c, state, id)
        if (o.paid || o.cancelled) throw Failure(400, "Заказ нельзя оплатить")
        return mapOf("returnUrl" to "${c.base}pay/${o.id}/${o.hash}")
    }

    /**
     * The bank's page (opened by the app's web view, without a session): the sum and a pay link; the link marks the
     * order paid and sends the browser back to the shop's order page, which the app's web view takes as the return.
     * Gives the page, or the address to go to next.
     */
    fun paymentPage(path: String, state: BackendState): Pair<String, String?> {
        val (id, hash, step) = (path.removePrefix("pay/").split('/') + "").let { Triple(it[0], it.getOrElse(1) { "" }, it.getOrElse(2) { "" }) }
        val o = state.orders.values.flatten().find { it.id == id && it.hash == hash } ?: return "<p>Платёж не найден</p>" to null
        if (step == "confirm" && !o.cancelled) o.paid = true
        if (o.paid) return "" to "https://store.example/order/${o.id}/${o.hash}"
        return "<h1>Заказ № ${o.number}</h1><p>К оплате: ${o.sum} ₽</p><a href=\"/pay/${o.id}/${o.hash}/confirm\">Оплатить</a>" to null
    }

    /** The banks of the fast payment system; each opens the payment link in its app by its scheme. */
    fun sbpBanks(c: Call): Any = listOf("Банк Север" to "bank100000000001", "Банк Юг" to "bank100000000002", "Банк Восток" to "bank100000000003")
        .map { (name, schema) -> mapOf("bankName" to name, "logoURL" to "${c.images}$schema.png", "schema" to schema, "package_name" to "example.$schema") }

    /** An SBP payment of the order: the link (with the payment's id) that a bank's app pays. */
    fun sbpPayment(c: Call, state: BackendState, id: String): Any {
        val o = find(c, state, id)
        if (o.paid || o.cancelled) throw Failure(400, "Заказ нельзя оплатить")
        val qrcId = "QR${o.number}"
        return mapOf("qrcId" to qrcId, "payload" to "https://qr.sbp.example/$qrcId")
    }

    fun refund(c: Call, state: BackendState, id: String) {
        val o = find(c, state, id)
        if (!o.paid || o.refunded) throw Failure(400, "Возврат невозможен")
        o.refunded = true
    }

    fun cancelReasons(): Any = mapOf("items" to reasons.map { (value, describable) -> mapOf("value" to value, "isDescribable" to describable) })

    private fun statusJson(o: PlacedOrder) =
        when {
            o.cancelled -> mapOf("code" to "J", "title" to "Отменён")
            o.paid -> mapOf("code" to "N", "title" to "Оплачен")
            else -> mapOf("code" to "N", "title" to "Создан")
        }
}
