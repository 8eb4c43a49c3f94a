/*
 * Stand-in for the shop's REST backend (the real server can't be had): a product's kit for the card's
 * kit sheet — the product with two of each other good of its section — priced as the sum of its
 * goods, its points a twentieth of that price (the loyalty rule of HomeRoutes).
 */
package backend

import backend.BackendStandIn.Call
import backend.BackendStandIn.Failure

object ProductScreensBRoutes {
    fun kits(c: Call, code: Long): Map<String, Any?> {
        val product = BackendData.product(code) ?: throw Failure(404, "Товар не найден")
        val others = BackendData.products.filter { it.section == product.section && it.code != product.code }
        if (others.isEmpty()) return mapOf("kits" to emptyList<Any>())
        val items = listOf(product to 1) + others.map { it to 2 }
        val gold = items.sumOf { (p, qty) -> p.gold * qty }
        return mapOf("kits" to listOf(mapOf(
            "code" to product.code, "guid" to "kit-${product.code}", "title" to "Комплект: ${product.title}",
            "products" to items.map { (p, qty) -> mapOf("product" to Routes.productJson(c, p), "qty" to qty) },
            "totals" to mapOf("gold" to gold, "retail" to items.sumOf { (p, qty) -> p.retail * qty }, "points" to gold / 20),
        )))
    }
}
