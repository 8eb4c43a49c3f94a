/*
 * Stand-in for the shop's REST backend (the real server can't be had): the estimates (EstimateApi)
 * and the compare list (CompareProductsApi), kept in the session and computed from BackendData.
 */
package backend

import backend.BackendStandIn.Call
import backend.BackendStandIn.Failure

/** One estimate of the session: product code -> quantity, in the order added. */
class StoredEstimate(val id: Long, var title: String, val created: Long) {
    val items = LinkedHashMap<Long, Double>()
}

object DataRoutes {
    private val estimatePath = Regex("/?api/pet/v00[34]/estimate/(?:(\\d+)/)?([a-z]+)(?:/([a-z-]+))?")

    fun answer(c: Call): Any? {
        if (c.path.startsWith("catalog/v4/compare/products") || c.path.startsWith("/catalog/v4/compare/products")) return compare(c)
        val match = estimatePath.matchEntire(c.path) ?: throw Failure(404, "Нет такого метода: ${c.method} ${c.path}")
        val session = c.requireSession()
        val estimate = match.groupValues[1].toLongOrNull()?.let { session.estimates[it] ?: throw Failure(404, "Смета не найдена") }
        return when ("${c.method} ${match.groupValues[2]}") {
            // the estimate screen's pages (EstimatesRoutes)
            "GET catalog" -> EstimatesRoutes.catalog(c, estimate ?: throw Failure(400, "id is required"))
            "GET list" -> {
                if (estimate != null) return EstimatesRoutes.items(c, estimate, match.groupValues[3])
                val limit = c.int("limit", 20)
                // Newest first; of those made in the same second, the later one.
                val all = session.estimates.values.sortedWith(compareByDescending<StoredEstimate> { it.created }.thenByDescending { it.id })
                mapOf("estimates" to all.drop(c.int("page", 0) * limit).take(limit).map(::listedJson), "total" to all.size)
            }
            "POST create" -> {
                val created = StoredEstimate((session.estimates.keys.maxOrNull() ?: 0) + 1,
                    c.body?.get("title")?.takeIf { !it.isJsonNull }?.asString ?: "Смета ${session.estimates.size + 1}", System.currentTimeMillis() / 1000)
                session.estimates[created.id] = created
                append(c, created)
                estimateJson(created)
            }
            "GET info" -> estimateJson(estimate ?: throw Failure(400, "id is required"))
            "POST append" -> {
                val target = estimate ?: throw Failure(400, "id is required")
                val codes = append(c, target)
                estimateJson(target) + mapOf("estimateItems" to codes.map { mapOf("productId" to "product-$it", "estimateItemId" to it) })
            }
            "POST update" -> {
                // Each line sets the quantity of one estimate item (its product's code here); zero takes it out.
                val target = estimate ?: throw Failure(400, "id is required")
                c.body?.getAsJsonArray("products").orEmpty().forEach {
                    val item = it.asJsonObject
                    val code = item.get("estimateItemId")?.asLong ?: throw Failure(400, "estimateItemId is required")
                    if (code !in target.items) throw Failure(404, "Позиция сметы не найдена")
                    val qty = item.get("qty")?.asDouble ?: 0.0
                    if (qty > 0) target.items[code] = qty else target.items.remove(code)
                }
                estimateJson(target)
            }
            "POST change" -> {
                val target = estimate ?: throw Failure(400, "id is required")
                target.title = c.body?.get("title")?.asString ?: throw Failure(400, "title is required")
                mapOf("estimateId" to target.id, "title" to target.title, "description" to "")
            }
            "POST copy" -> {
                val source = estimate ?: throw Failure(400, "id is required")
                val copy = StoredEstimate((session.estimates.keys.maxOrNull() ?: 0) + 1,
                    c.body?.get("title")?.asString ?: throw Failure(400, "title is required"), System.currentTimeMillis() / 1000)
                copy.items.putAll(source.items)
                session.estimates[copy.id] = copy
                estimateJson(copy)
            }
            "POST cart" -> {
                // `estimate/cart/rewrite`: the estimate's goods in place of the cart's; `estimate/cart/merge`: added to it
                val source = session.estimates[c.body?.get("estimateId")?.asLong] ?: throw Failure(404, "Смета не найдена")
                if (match.groupValues[3] == "rewrite") session.cart.clear()
                source.items.forEach { (code, qty) -> Routes.addToCart(session, code, qty) }
                null
            }
            "POST remove" -> {
                val id = c.body?.get("estimateId")?.asLong ?: throw Failure(400, "estimateId is required")
                session.estimates.remove(id) != null
            }
            else -> throw Failure(404, "Нет такого метода: ${c.method} ${c.path}")
        }
    }

    /** Adds the body's products to [estimate]; a product already there gets the new quantity on top. */
    private fun append(c: Call, estimate: StoredEstimate): List<Long> =
        c.body?.getAsJsonArray("products").orEmpty().map {
            val item = it.asJsonObject
            val id = item.get("productId")?.asString ?: throw Failure(400, "productId is required")
            val product = BackendData.productByGuid(id) ?: BackendData.product(id.toLongOrNull() ?: -1) ?: throw Failure(404, "Товар не найден")
            estimate.items[product.code] = (estimate.items[product.code] ?: 0.0) + (item.get("qty")?.asDouble ?: 1.0)
            product.code
        }

    private fun com.google.gson.JsonArray?.orEmpty() = this?.toList() ?: emptyList()

    private fun total(e: StoredEstimate) = e.items.entries.sumOf { (code, qty) -> (BackendData.product(code)?.retail ?: 0.0) * qty }

    private fun listedJson(e: StoredEstimate) = mapOf(
        "type" to "estimate", "id" to e.id, "title" to e.title, "totalCount" to e.items.size, "totalPrice" to total(e),
        "totalProductPrice" to total(e), "countProducts" to e.items.size, "worksCount" to 0, "created" to e.created,
    )

    private fun estimateJson(e: StoredEstimate) = mapOf(
        "id" to e.id, "title" to e.title, "description" to "", "totalPrice" to total(e), "totalProductPrice" to total(e),
        "totalWeight" to e.items.entries.sumOf { (code, qty) -> (BackendData.product(code)?.weight ?: 0.0) * qty },
        "countItems" to e.items.size, "countProducts" to e.items.size, "countServices" to 0, "countBroProducts" to 0,
        "countBroServices" to 0, "created" to e.created, "isOwner" to true, "hasProductsFromShowroom" to false,
        "isBuildingCalculation" to false, "isRenovationCalculation" to false,
        "shareLink" to "https://shop.example/estimate/${e.id}/",
        "xlsLink" to "https://shop.example/upload/estimates/${e.id}.xls",
    )

    /** The characteristics the compare screen lines up: each compared product's values of them. */
    private val comparedProperties = listOf(
        mapOf("slug" to "brand", "title" to "Бренд", "unit" to "", "is_compare" to true),
        mapOf("slug" to "weight", "title" to "Вес", "unit" to "кг", "is_compare" to true),
        mapOf("slug" to "unit", "title" to "Единица", "unit" to "", "is_compare" to true),
    )

    private fun characteristics(p: Product) = comparedProperties.map { property ->
        val value = when (property["slug"]) {
            "brand" -> BackendData.brand(p.brand)?.title
            "weight" -> p.weight.toString()
            else -> p.unit
        }
        property + ("value" to listOf(mapOf("slug" to value, "title" to value)))
    }

    private fun compare(c: Call): Any? {
        val compared = c.requireSession().compared
        val code = c.path.substringAfter("compare/products").trim('/').toLongOrNull()
        return when (c.method) {
            "POST" -> { compared.add(c.body?.get("code")?.asLong ?: throw Failure(400, "code is required")); null }
            "DELETE" -> {
                val section = c.path.substringAfter("compare/products/sections/", "").trim('/').toLongOrNull()
                // a section's whole list, else one product
                if (section != null) compared.removeAll { BackendData.product(it)?.section == section }
                else compared.remove(code ?: throw Failure(400, "code is required"))
                null
            }
            else -> mapOf("groups" to compared.mapNotNull { BackendData.product(it) }.groupBy { it.section }.map { (section, products) ->
                mapOf("section" to BackendData.section(section)?.let { Routes.shortSectionJson(it) },
                    "properties" to comparedProperties.associateBy { it["slug"] },
                    "products" to products.map { Routes.productJson(c, it) + ("properties" to characteristics(it)) })
            })
        }
    }
}
