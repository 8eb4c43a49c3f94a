/*
 * Stand-in for the shop's REST backend (the real server can't be had): the home tab's answers, the
 * dashboard (DashboardApi) computed from the data set in BackendData: a banner per promo, the
 * category, product, section and special-offer blocks, and the personal offer, whose progress is
 * counted from the session's cart; the signed-in user's loyalty programme and card (LoyaltyApiService),
 * its points a twentieth of what the user's orders cost.
 */
package backend

import backend.BackendStandIn.Call
import backend.BackendStandIn.Failure
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.concurrent.ConcurrentHashMap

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
            mapOf("id" to s.code, "title" to s.title, "image" to "${c.images}section${s.code}.png", "background_color" to colors[i % colors.size])
        }
        val popular = BackendData.products.sortedByDescending { it.popularity }
        // A block's product card, whose photo is its `image`
        val card = { p: Product -> productJson(c, p) + ("image" to "${c.images}p${p.code}.png") }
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
                        "image" to "${c.images}promo${it.id}.png", "start" to date(-1), "end" to date(30))
                }
            ),
            mapOf("id" to "popular", "type" to "products", "title" to "Популярные товары",
                "categories" to categories, "products" to popular.take(6).map(card)),
        ) + top.map { s ->
            mapOf("id" to "section-${s.code}", "type" to "section", "title" to s.title, "background_color" to "#EEEEEE",
                "image" to "${c.images}section${s.code}.png",
                "products" to popular.filter { it.section in BackendData.sectionTree(s.code) }.map(card))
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
            "available_activations" to 1, "cities" to BackendData.cities.filter { city -> BackendData.shops.any { it.cityCode == city.code } }.map { it.title }, "is_any_city" to false,
            "accounted_amount" to counted.sumOf { it.second }.toInt(),
            "accounted_sum" to counted.sumOf { (p, q) -> p.gold * q }.toInt(),
            "accounted_limit" to offer.limit, "accounted_limit_type" to "AMOUNT",
            "profit_value" to offer.bonus, "profit_type" to "POINTS", "is_cumulative" to true,
        )
    }

    /** The programme ("ub" or "club") each user chose; until then both are offered. */
    internal val programs = ConcurrentHashMap<Long, String>()

    private fun userOf(c: Call) = c.requireSession().userId ?: throw Failure(403, "Пользователь не авторизован")

    fun loyalty(c: Call, s: BackendState): Any {
        val user = userOf(c)
        val program = programs[user]
        val points = points(s, user)
        val card = mapOf(
            "number" to (s.cards[user]?.first ?: ean13("27%010d".format(user))), "status" to "Спец", "status_code" to "spec",
            "type" to if (program == "club") "Клубная карта" else "Бонусная карта",
            "is_real_owner" to (s.cards[user]?.second ?: true), "is_allow_change" to true, "is_allow_approve" to LoyaltyRoutes.heldByAnother(s, user), "is_wholesale" to false,
        )
        return mapOf<String, Any?>(
            "loyalty" to mapOf(
                "type" to (program ?: "need_choose"), "title" to if (program == "club") "Клубная программа" else "Бонусная программа",
                "available" to if (program == null) emptyList() else listOf("ub", "club") - program, "balance" to null, "trigger" to null,
            ),
            "card" to card.takeIf { program != null },
            "ub" to if (program != "ub") null else LoyaltyRoutes.ub(s, user),
            "club" to if (program != "club") null else mapOf(
                "get_point_by_purchase" to mapOf("website" to "5%", "base" to "5%"), "is_single" to true, "is_mlm" to false, "is_proof" to true,
                "bonus" to mapOf("points" to points, "money" to points, "last_updated" to date(0)), "child_cards" to emptyList<Any>(),
            ),
        )
    }

    /** The user's points: a twentieth of what his orders cost. */
    fun points(s: BackendState, user: Long) = s.orders["user-$user"].orEmpty().filter { !it.cancelled }.sumOf { it.sum } / 20

    /** The card number: 12 digits and their EAN-13 check digit, as the card's barcode prints it. */
    private fun ean13(digits: String) =
        digits + (10 - digits.mapIndexed { i, d -> (d - '0') * if (i % 2 == 0) 1 else 3 }.sum() % 10) % 10

    fun chooseLoyalty(c: Call) {
        val program = c.body?.get("chosen_loyalty")?.asString
        if (program != "ub" && program != "club") throw Failure(400, "Нет такой программы: $program")
        programs[userOf(c)] = program
    }
}
