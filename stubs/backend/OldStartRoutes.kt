/*
 * Stand-in for the old API's start and home endpoints that the old screens call: `v2/initdata` (the
 * city picker's cities, the promos and the special terms and services the old layer stores),
 * `v2/main` (the old home's promos with their products) and `v2/promos` (the old promos list), in the
 * old models' field names, computed from BackendData. A guest asks for them too: the old client sends
 * no token before sign-in.
 */
package backend

import backend.BackendStandIn.Call

object OldStartRoutes {
    /** The paths a guest (no `Auth-Token`) may ask for. */
    val open = Regex("v2/(initdata|main|promos)")

    fun answer(c: Call, name: String): Any = when (name) {
        "initdata" -> mapOf(
            "cities" to BackendData.cities.map(::cityJson),
            "promos" to BackendData.promos.map { promoJson(c, it) },
            "specialTerms" to textsJson("specialTerms"),
            "services" to textsJson("services"),
        )
        "main" -> mapOf("promos" to BackendData.promos.map { promosJson(c, it) })
        else -> mapOf("list" to BackendData.promos.map { promosJson(c, it) })
    }

    private fun cityJson(city: City) = mapOf(
        "id" to city.code, "code" to city.code, "title" to city.title, "supportPhone" to city.phone,
        "telCode" to city.phone.split(' ')[1], "mapCenterCoords" to mapOf("lat" to city.lat, "lng" to city.lon), "mapZoom" to 10
    )

    /** The catalog's special terms or services, each under its key as its id. */
    @Suppress("UNCHECKED_CAST")
    private fun textsJson(kind: String) = (BackendData.catalogTexts[kind] as Map<String, Map<String, String>>).map { (key, text) ->
        mapOf("id" to key, "title" to text["title"], "description" to text["description"], "icon" to text["image"])
    }

    private fun promoJson(c: Call, p: Promo) = mapOf(
        "id" to p.id.toString(), "title" to p.title, "description" to p.description, "fullDescription" to p.description,
        "icon" to "${c.images}promo${p.id}.png", "mainBanner" to "${c.images}promo${p.id}.png",
        "listBanner" to "${c.images}promo${p.id}.png", "isUnlimited" to true
    )

    /** A promo with its products. */
    private fun promosJson(c: Call, p: Promo) = mapOf(
        "promo" to promoJson(c, p),
        "products" to p.products.mapNotNull { BackendData.product(it) }.map { product ->
            mapOf(
                "productId" to product.guid, "code" to product.code.toString(), "title" to product.title,
                "image" to "${c.images}p${product.code}.png", "images" to listOf("${c.images}p${product.code}.png"),
                "price" to mapOf("gold" to mapOf("raw" to product.gold), "retail" to mapOf("raw" to product.retail)),
                "unitTitle" to product.unit, "unitTitleFull" to mapOf("vinit" to product.unit, "tvorit" to product.unit),
                "isNotInStock" to product.stock.values.none { it > 0 }
            )
        }
    )
}
