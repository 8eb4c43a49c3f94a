/*
 * Stand-in for the shop backend's cart screen endpoints: the discounts and totals of the
 * session cart's selected items (`cart/v2/discounts`), the selection (`cart/v2/select`), the cart's
 * share link (`cart/v2/link`) and the cart's products by their guids (`catalog/v4/products/list/guids`);
 * the buyer's companies: the user's contractors of a city, the one the user chose marked (`user/v1.1/contractors`),
 * a legal entity of the register added to the user's contractors by its guid (POST `user/v1.1/contractors`),
 * the legal entities registered under an INN (`user/v1.1/contractors/suggest/{inn}`) and an INN's check by its
 * control digits with the entities found under it (`cart/v2/check/inn`). The discounts carry the promos' part and the promos
 * applied to the cart and available to it.
 * Every answer is computed from the session's cart, the legal entities below and `BackendData`.
 */
package backend

import backend.BackendStandIn.Call
import backend.BackendStandIn.Failure

object CartRoutes {

    /** The register of legal entities that the stand-in knows: guid, name, INN, KPP, verified by the shop. */
    class LegalEntity(val guid: String, val title: String, val inn: String, val kpp: String, val verified: Boolean)

    val legalEntities = listOf(
        LegalEntity("c-1", "ООО «Стройкомплект»", "7810000019", "781001001", true),
        LegalEntity("c-2", "АО «Северный дом»", "7810000026", "781001001", true),
        LegalEntity("c-3", "ООО «Ладога Ремонт»", "4703000033", "470301001", false),
        LegalEntity("c-4", "ООО «Новгородстрой»", "5321000040", "532101001", true),
    )

    fun answer(c: Call, s: BackendState): Any? = when {
        c.path.endsWith("user/v1.1/contractors") && c.method == "POST" -> {
            if (c.requireSession().userId == null) throw Failure(403, "Пользователь не авторизован")
            val entity = legalEntities.find { it.guid == c.body?.get("guid")?.asString } ?: throw Failure(404, "Компания не найдена")
            if (entity.guid !in s.contractors) s.contractors.add(entity.guid)
            companyJson(c, entity)
        }
        c.path.endsWith("user/v1.1/contractors") -> {
            if (c.requireSession().userId == null) throw Failure(403, "Пользователь не авторизован")
            mapOf("contractors" to s.contractors.mapNotNull { guid -> legalEntities.find { it.guid == guid } }.map { companyJson(c, it) })
        }
        c.path.contains("contractors/suggest/") -> legalEntities.filter { it.inn == c.path.substringAfterLast('/') }.map { companyJson(c, it) }
        c.path.endsWith("check/inn") -> c.body?.get("inn")?.asString.orEmpty().let { inn ->
            mapOf("isValid" to innIsValid(inn), "contractors" to legalEntities.filter { it.inn == inn }.map { companyJson(c, it) })
        }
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

    private fun companyJson(c: Call, e: LegalEntity) = mapOf(
        "contractor_guid" to e.guid, "title" to e.title, "inn" to e.inn, "kpp" to e.kpp, "is_legal" to true,
        "is_verified" to e.verified, "is_selected" to (e.guid == c.session?.contractorGuid), "city_code" to (c.q("city_code") ?: "spb"),
    )

    /** An INN of 10 digits (an organisation) or 12 (a person), its control digits the weighted sums mod 11, mod 10. */
    fun innIsValid(inn: String): Boolean {
        if (!inn.all { it.isDigit() }) return false
        val d = inn.map { it - '0' }
        fun control(weights: List<Int>) = weights.zip(d).sumOf { (w, x) -> w * x } % 11 % 10
        val w10 = listOf(2, 4, 10, 3, 5, 9, 4, 6, 8)
        val w11 = listOf(7, 2, 4, 10, 3, 5, 9, 4, 6, 8)
        return when (inn.length) {
            10 -> control(w10) == d[9]
            12 -> control(w11) == d[10] && control(listOf(3) + w11) == d[11]
            else -> false
        }
    }

    private fun guids(c: Call) = c.body?.getAsJsonArray("guids")?.map { it.asString }.orEmpty()

    /** A promo's discount in percent, from its description («До 10% ...»); null for one without. */
    private fun percent(promo: Promo) = Regex("(\\d+)%").find(promo.description)?.groupValues?.get(1)?.toDouble()

    private fun campaignJson(promo: Promo) = mapOf("id" to promo.guid, "type" to if (percent(promo) != null) "DISCOUNT" else "PRICE",
        "name" to promo.title, "description" to promo.description)

    /**
     * The selected items' totals: the gold (card) price paid, the retail price without discounts, the difference as the discount;
     * of it, on the goods of a promo in percent, the promo's part, up to that share of their retail price (`sliders.points`, which the
     * cart shows as its promotion discount), and the rest as the card's part. The promos of selected goods are applied, those of the cart's goods available.
     */
    private fun discounts(c: Call): Any {
        val session = c.requireSession()
        val selected = session.cart.mapNotNull { (code, qty) -> BackendData.product(code)?.takeIf { code in session.selected }?.let { it to qty } }
        val price = selected.sumOf { (p, q) -> p.gold * q }
        val retail = selected.sumOf { (p, q) -> p.retail * q }
        val promoPart = selected.sumOf { (p, q) ->
            val share = BackendData.promos.filter { p.code in it.products }.mapNotNull(::percent).maxOrNull() ?: 0.0
            minOf(p.retail - p.gold, p.retail * share / 100) * q
        }
        val applied = BackendData.promos.filter { promo -> selected.any { it.first.code in promo.products } }
        return mapOf(
            "totals" to mapOf(
                "items_count" to selected.size, "price" to price, "price_without_discounts" to retail, "retail_price" to retail,
                "weight" to selected.sumOf { (p, q) -> p.weight * q },
                "discounts" to mapOf("total" to retail - price, "card" to retail - price - promoPart, "coupons" to 0.0, "personal" to 0.0,
                    "sliders" to mapOf("points" to promoPart, "price" to 0.0)),
            ),
            "applied_campaigns" to applied.map(::campaignJson), "available_campaigns" to BackendData.promos.filter { promo -> session.cart.keys.any { it in promo.products } }.map(::campaignJson),
            "is_available_ordering" to selected.isNotEmpty(),
            "ordering_message" to if (selected.isEmpty()) "Выберите товары для оформления заказа" else "",
        )
    }
}
