/*
 * Stand-in for the shop's REST backend (the real server can't be had): a product's kit for the card's
 * kit sheet — the product with two of each other good of its section — priced as the sum of its
 * goods, its points a twentieth of that price (the loyalty rule of HomeRoutes); the kit put into the session's cart
 * (`cart/v2/kits/{guid}`: POST adds it, 409 when the cart holds it; PUT sets its amount, 404 when the cart doesn't),
 * its goods and amounts changed by the kits added.
 */
package backend

import backend.BackendStandIn.Call
import backend.BackendStandIn.Failure

object KitRoutes {
    /** The kit of the product: the product and two of each other good of its section; empty when the section has no other. */
    internal fun items(code: Long): List<Pair<Product, Int>> {
        val product = BackendData.product(code) ?: throw Failure(404, "Товар не найден")
        val others = BackendData.products.filter { it.section == product.section && it.code != product.code }
        return if (others.isEmpty()) emptyList() else listOf(product to 1) + others.map { it to 2 }
    }

    fun kits(c: Call, code: Long): Map<String, Any?> {
        val items = items(code)
        if (items.isEmpty()) return mapOf("kits" to emptyList<Any>())
        val product = items[0].first
        val gold = items.sumOf { (p, qty) -> p.gold * qty }
        return mapOf("kits" to listOf(mapOf(
            "code" to product.code, "guid" to "kit-${product.code}", "title" to "Комплект: ${product.title}",
            "products" to items.map { (p, qty) -> mapOf("product" to Routes.productJson(c, p), "qty" to qty) },
            "totals" to mapOf("gold" to gold, "retail" to items.sumOf { (p, qty) -> p.retail * qty }, "points" to gold / 20),
        )))
    }

    fun toCart(c: Call, code: Long) {
        val items = items(code).ifEmpty { throw Failure(404, "Комплект не найден") }
        val session = c.requireSession()
        val qty = c.body?.get("qty")?.asDouble ?: throw Failure(400, "qty is required")
        val held = session.kits[code]
        if (c.method == "POST" && held != null) throw Failure(409, "Комплект уже в корзине")
        if (c.method == "PUT" && held == null) throw Failure(404, "Комплекта нет в корзине")
        for ((p, n) in items) {
            val amount = (session.cart[p.code] ?: 0.0) + n * (qty - (held ?: 0.0))
            if (amount > 0) session.cart[p.code] = amount else session.cart.remove(p.code)
            session.selected.add(p.code)
        }
        session.kits[code] = qty
    }
}
