/*
 * Stand-in for the old API's catalog, as the old screens call it (the real server can't be had): the
 * top categories (v2/categories), a category's subcategories (v2/categories/{id}/subcategories), its
 * listing (v4/categories/{id}: the goods of its tree, filtered, sorted and paged) and a product's card
 * and kits (v4/products/{code}, .../kits), computed from BackendData's sections and products in the
 * old models' field names (Category, Product, CategoryData, AlnoBex).
 */
package backend

import backend.BackendStandIn.Call
import backend.BackendStandIn.Failure
import com.google.gson.Gson
import com.google.gson.JsonObject

object OldCatalogRoutes {
    fun answer(c: Call): Any {
        val parts = c.path.split('/')
        return when {
            parts.size == 2 -> mapOf("list" to BackendData.sections.filter { it.parent == null }.map(::categoryJson))
            parts.last() == "subcategories" -> mapOf("list" to children(sectionOf(parts[2]).code).map(::categoryJson))
            parts[1] == "categories" -> listing(c, sectionOf(parts[2]))
            parts.last() == "kits" -> mapOf("kits" to kits(c, productOf(parts[2])))
            else -> mapOf("product" to productJson(c, productOf(parts[2])))
        }
    }

    private fun sectionOf(id: String) = BackendData.section(id.toLong()) ?: throw Failure(404, "Категория не найдена")

    private fun productOf(code: String) = BackendData.product(code.toLong()) ?: throw Failure(404, "Товар не найден")

    private fun children(code: Long) = BackendData.sections.filter { it.parent == code }

    /** The category's goods; the screen's filters come as one JSON object of key to checked values ("knauf|bosch"). */
    private fun listing(c: Call, section: Section): Any {
        val applied = c.q("filter")?.let { Gson().fromJson(it, JsonObject::class.java) }?.entrySet()
            ?.associate { (key, value) -> key to value.asString }.orEmpty()
        val pool = BackendData.products.filter { it.section in BackendData.sectionTree(section.code) }
        val list = Routes.filtered(Call(c.method, c.path, c.query + applied, c.body, c.session, c.base), pool)
        val offset = c.int("offset", 0)
        val brands = pool.map { it.brand }.distinct()
        val checked = applied["brand"]?.split('|').orEmpty()
        return mapOf(
            "list" to list.drop(offset).take(c.int("limit", 10)).map { productJson(c, it) }, "offset" to offset, "total" to list.size,
            "currentCategory" to categoryJson(section),
            "filters" to listOf(
                mapOf("key" to "brand", "title" to "Бренд", "type" to "enum", "values" to brands.map { slug ->
                    mapOf("key" to slug, "title" to BackendData.brand(slug)?.title, "value" to slug, "isActive" to true, "isSelected" to (slug in checked))
                }),
                mapOf("key" to "in_stock", "title" to "В наличии", "type" to "boolean", "values" to listOf(
                    mapOf("key" to "in_stock", "title" to "Только в наличии", "value" to "1", "isActive" to true, "isSelected" to (applied["in_stock"] == "1"))
                )),
            ),
            "topFilters" to brands.map { mapOf("property" to "brand", "value" to it, "label" to BackendData.brand(it)?.title, "checked" to (it in checked), "unit" to "") },
        )
    }

    private fun parents(s: Section): List<Section> =
        generateSequence(s.parent?.let { BackendData.section(it) }) { p -> p.parent?.let { BackendData.section(it) } }.toList().reversed()

    private fun categoryJson(s: Section): Map<String, Any?> = mapOf(
        "id" to s.code.toString(), "title" to s.title, "icon" to null, "isNeedToShowProducts" to true,
        "value" to BackendData.products.count { it.section in BackendData.sectionTree(s.code) },
        "parents" to parents(s).map(::categoryJson), "children" to children(s.code).map { mapOf("id" to it.code.toString(), "title" to it.title) },
    )

    private fun price(gold: Double, retail: Double) = mapOf("gold" to mapOf("raw" to gold), "retail" to mapOf("raw" to retail))

    internal fun productJson(c: Call, p: Product): Map<String, Any?> {
        // the stores of the user's city that hold the product
        val shops = BackendData.shops.filter { it.cityCode == Routes.cityCode(c) && (p.stock[it.code] ?: 0.0) > 0 }
        val alt = BackendData.altUnits[p.code]
        val image = "${c.images}p${p.code}.png"
        return mapOf(
            "productId" to p.guid, "code" to p.code.toString(), "title" to p.title, "image" to image, "images" to listOf(image),
            "price" to price(p.gold, p.retail), "currentPrice" to p.gold, "unitTitle" to p.unit, "unitRatio" to 1.0,
            "hasAlternateUnit" to (alt != null), "unitTitleAlt" to alt?.first, "alternateUnitConvertRatio" to alt?.second,
            "priceAlt" to alt?.let { price(p.gold / it.second, p.retail / it.second) },
            "unitTitleFull" to mapOf("vinit" to p.unit, "tvorit" to p.unit), "weight" to Math.round(p.weight),
            "isNotInStock" to shops.isEmpty(), "section" to categoryJson(BackendData.section(p.section)!!),
            "promos" to BackendData.promos.filter { p.code in it.products }.map { mapOf("id" to it.id.toString(), "title" to it.title, "description" to it.description) },
            "isFavorite" to (c.session?.favoriteProducts?.contains(p.code) == true), "linkToShare" to "${c.base}catalog/${p.section}/${p.code}/",
            "remains" to mapOf(
                "availability" to if (shops.isEmpty()) "not_available" else "available",
                "supplyWays" to listOf(mapOf("supplyWayType" to "in_stock", "total" to shops.sumOf { p.stock[it.code]!! }, "isShowRemainsAmount" to true,
                    "basesRemains" to shops.map { mapOf("baseId" to it.code, "baseTitle" to it.title, "remains" to p.stock[it.code]) })).filter { shops.isNotEmpty() },
            ),
        )
    }

    /** The product's kit (KitRoutes.items), priced as the sum of its goods. */
    private fun kits(c: Call, product: Product): List<Any> {
        val items = KitRoutes.items(product.code).ifEmpty { return emptyList() }
        return listOf(mapOf(
            "kitId" to "kit-${product.code}", "title" to "Комплект: ${product.title}",
            "products" to items.map { (p, count) -> mapOf("product" to productJson(c, p), "count" to count) },
            "totals" to price(items.sumOf { (p, n) -> p.gold * n }, items.sumOf { (p, n) -> p.retail * n }),
        ))
    }
}
