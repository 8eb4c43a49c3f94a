/*
 * Stand-in for the shop's REST backend (the real server can't be had): the home tab's answers, the
 * dashboard (DashboardApi) computed from the data set in BackendData: a banner per promo, the
 * category, product, section and special-offer blocks, and the personal offer, whose progress is
 * counted from the session's cart.
 */
package backend

import backend.BackendStandIn.Call
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/** A personal offer: a bonus for buying [limit] units of one section's products while it runs. */
class PersonalOffer(val name: String, val description: String, val section: Long, val limit: Int, val bonus: Double, val days: Long)

object HomeRoutes {
    val personalOffers = listOf(
        PersonalOffer("500 бонусов за сухие смеси", "Купите 3 упаковки сухих смесей и получите 500 бонусов", 1001, 3, 500.0, 30),
    )

    private val colors = listOf("#FFF3E0", "#E3F2FD", "#E8F5E9")

    private fun date(daysFromNow: Long) =
        OffsetDateTime.now(ZoneOffset.UTC).plusDays(daysFromNow).withNano(0).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)

    fun dashboard(c: Call, productJson: (Call, Product) -> Map<String, Any?>, promoJson: (Call, Promo) -> Map<String, Any?>): Any {
        val top = BackendData.sections.filter { it.parent == null }
        val categories = top.mapIndexed { i, s ->
            mapOf("id" to s.code, "title" to s.title, "image" to "${c.base}images/section${s.code}.png", "background_color" to colors[i % colors.size])
        }
        val popular = BackendData.products.sortedByDescending { it.popularity }
        val banners = BackendData.promos.map {
            mapOf(
                "type" to "promo", "value" to it.id.toString(), "title" to it.title, "description" to it.description,
                "image" to promoJson(c, it)["mobile"].let { m -> (m as Map<*, *>)["home_page_banner"] },
                "background_color" to it.color, "title_color" to "#FFFFFF", "description_color" to "#FFFFFF",
            )
        }
        val blocks = listOf(
            mapOf("id" to "categories", "type" to "categories", "categories" to categories),
            mapOf("id" to "loyalty", "type" to "loyalty"),
            mapOf("id" to "orders", "type" to "active_orders"),
            mapOf(
                "id" to "special_offers", "type" to "special_offers", "title" to "Акции",
                "values" to BackendData.promos.map {
                    mapOf("id" to it.id.toString(), "title" to it.title, "description" to it.description, "background_color" to it.color,
                        "image" to "${c.base}images/promo${it.id}.png", "start" to date(-1), "end" to date(30))
                }
            ),
            mapOf("id" to "popular", "type" to "products", "title" to "Популярные товары",
                "categories" to categories, "products" to popular.take(6).map { productJson(c, it) }),
        ) + top.map { s ->
            mapOf("id" to "section-${s.code}", "type" to "section", "title" to s.title, "background_color" to "#EEEEEE",
                "image" to "${c.base}images/section${s.code}.png",
                "products" to popular.filter { it.section in BackendData.sectionTree(s.code) }.map { productJson(c, it) })
        }
        return mapOf("banners" to banners, "blocks" to blocks, "special_for_you" to personalOffers.map { offerJson(c, it) })
    }

    /** The offer with what the session's cart has counted towards it so far. */
    private fun offerJson(c: Call, offer: PersonalOffer): Map<String, Any?> {
        val counted = c.session?.cart.orEmpty().mapNotNull { (code, qty) ->
            BackendData.product(code)?.takeIf { it.section in BackendData.sectionTree(offer.section) }?.let { it to qty }
        }
        return mapOf(
            "type" to "POINTS", "name" to offer.name, "description" to offer.description,
            "start_date" to date(-1), "end_date" to date(offer.days), "participating" to true,
            "available_activations" to 1, "cities" to BackendData.cities.map { it.title }, "is_any_city" to false,
            "accounted_amount" to counted.sumOf { it.second }.toInt(),
            "accounted_sum" to counted.sumOf { (p, q) -> p.gold * q }.toInt(),
            "accounted_limit" to offer.limit, "accounted_limit_type" to "AMOUNT",
            "profit_value" to offer.bonus, "profit_type" to "POINTS", "is_cumulative" to true,
        )
    }
}
