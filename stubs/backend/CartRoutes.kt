/*
 * Stand-in for the shop backend's cart screen endpoints (cart helper): the discounts and totals of the
 * session cart's selected items (`cart/v2/discounts`), the selection (`cart/v2/select`), the cart's
 * share link (`cart/v2/link`) and the cart's products by their guids (`catalog/v4/products/list/guids`).
 * Every answer is computed from the session's cart and `BackendData`.
 */
package backend

import backend.BackendStandIn.Call

object CartRoutes {

    fun answer(c: Call): Any? = when {
        c.path.endsWith("cart/v2/discounts") -> discounts(c)
        c.path.endsWith("cart/v2/select") -> {
            val session = c.requireSession()
            session.selected.clear()
            c.body?.getAsJsonArray("products")?.forEach { guid ->
                BackendData.productByGuid(guid.asString)?.let { session.selected.add(it.code) }
            }
            null
        }
        c.path.endsWith("cart/v2/link") -> mapOf("share_link" to "${c.base}cart/shared/${c.requireSession().id}")
        else -> mapOf("products" to guids(c).mapNotNull { BackendData.productByGuid(it) }.map { Routes.productJson(c, it) })
    }

    private fun guids(c: Call) = c.body?.getAsJsonArray("guids")?.map { it.asString }.orEmpty()

    /** The selected items' totals: the gold (card) price paid, the retail price without discounts, the difference as the discount. */
    private fun discounts(c: Call): Any {
        val session = c.requireSession()
        val selected = session.cart.mapNotNull { (code, qty) -> BackendData.product(code)?.takeIf { code in session.selected }?.let { it to qty } }
        val price = selected.sumOf { (p, q) -> p.gold * q }
        val retail = selected.sumOf { (p, q) -> p.retail * q }
        return mapOf(
            "totals" to mapOf(
                "items_count" to selected.size, "price" to price, "price_without_discounts" to retail, "retail_price" to retail,
                "weight" to selected.sumOf { (p, q) -> p.weight * q },
                "discounts" to mapOf("total" to retail - price, "card" to 0.0, "coupons" to 0.0, "personal" to 0.0),
            ),
            "applied_campaigns" to emptyList<Any>(), "available_campaigns" to emptyList<Any>(),
            "is_available_ordering" to selected.isNotEmpty(),
            "ordering_message" to if (selected.isEmpty()) "Выберите товары для оформления заказа" else "",
        )
    }
}
