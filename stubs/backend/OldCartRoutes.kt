/*
 * Stand-in for the old API's cart, as the old cart screen and the side-menu shell call it (the real
 * server can't be had): the small cart (v3/cart: its items and totals; PATCH: a product's amount
 * increased, decreased or set), the full cart (POST v4/cart/full: the items in groups, in stock or on the
 * endless shelf, with the totals; PATCH: an amount changed), its products deleted (DELETE v4/cart/products)
 * and the cart cleared (DELETE v3/cart/full). Every answer is the session's cart, the one the current API's
 * cart endpoints (`cart/v2/...`) keep, in the old models' field names (SmallCart, FullCart, CartGroup, CartItem, CartTotals).
 */
package backend

import backend.BackendStandIn.Call
import backend.BackendStandIn.Failure

object OldCartRoutes {
    fun answer(c: Call): Any? {
        val cart = c.requireSession().cart
        if (c.method == "PATCH") change(c, cart)
        return when {
            c.path.endsWith("products") -> {
                if (c.method != "DELETE") throw Failure(404, "Нет такого метода: ${c.method} ${c.path}")
                c.body?.getAsJsonArray("ids")?.forEach { id -> id.asString.toLongOrNull()?.let { cart.remove(it) } }
                mapOf("cart" to fullCart(c, cart))
            }
            c.path == "v3/cart/full" -> { cart.clear(); null }
            c.path.endsWith("full") -> mapOf("cart" to fullCart(c, cart))
            else -> mapOf("cart" to mapOf("items" to items(c, cart), "totals" to totals(cart), "userType" to userType(c)))
        }
    }

    /** The product's amount increased, decreased or set; none left takes it out of the cart. */
    private fun change(c: Call, cart: MutableMap<Long, Double>) {
        val code = c.body?.get("productId")?.asString?.toLongOrNull()?.takeIf { BackendData.product(it) != null }
            ?: throw Failure(404, "Товар не найден")
        val amount = c.body?.get("amount")?.asDouble ?: 1.0
        val now = cart[code] ?: 0.0
        val next = when (c.body?.get("operation")?.asString) {
            "inc" -> now + amount
            "dec" -> now - amount
            "set" -> amount
            else -> throw Failure(400, "Неизвестная операция")
        }
        if (next > 0) cart[code] = next else cart.remove(code)
    }

    private fun userType(c: Call) = c.q("userType") ?: "fiz"

    private fun items(c: Call, cart: Map<Long, Double>) = cart.mapNotNull { (code, amount) ->
        BackendData.product(code)?.let { p ->
            mapOf("cartItemId" to code.toString(), "product" to OldCatalogRoutes.productJson(c, p), "amount" to amount,
                "totals" to mapOf("sum" to p.gold * amount, "weight" to p.weight * amount))
        }
    }

    /** The card (gold) price paid, the retail price as the old one, their difference as the discount. */
    private fun totals(cart: Map<Long, Double>): Map<String, Any> {
        val lines = cart.mapNotNull { (code, amount) -> BackendData.product(code)?.let { it to amount } }
        val price = lines.sumOf { (p, q) -> p.gold * q }
        val oldPrice = lines.sumOf { (p, q) -> p.retail * q }
        return mapOf(
            "items" to lines.size, "price" to price, "oldPrice" to oldPrice, "weight" to lines.sumOf { (p, q) -> p.weight * q },
            "discount" to mapOf("total" to oldPrice - price, "card" to oldPrice - price, "points" to 0.0, "personal" to 0.0, "coupons" to 0.0),
        )
    }

    /** The items grouped by whether a store of the user's city holds them; the groups all ticked. */
    private fun fullCart(c: Call, cart: Map<Long, Double>): Map<String, Any?> {
        val items = items(c, cart)
        val groups = items.groupBy { if ((it["product"] as Map<*, *>)["isNotInStock"] == true) "infinite_shelf" else "in_stock" }
        return mapOf(
            "groups" to groups.map { (id, list) -> mapOf("id" to id, "items" to list, "isSelected" to true) },
            "totals" to totals(cart), "userType" to userType(c), "promos" to emptyList<Any>(), "availablePromos" to emptyList<Any>(),
            "inactiveProducts" to emptyList<Any>(), "hasInactiveProducts" to false, "canUsePoints" to false,
            "isAvailableOrdering" to items.isNotEmpty(),
        )
    }
}
