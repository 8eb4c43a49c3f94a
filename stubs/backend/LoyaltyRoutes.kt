/*
 * Stand-in for the shop's REST backend (the real server can't be had): the loyalty screens' endpoints
 * (LoyaltyApiService under loyalty/v1.1), on the programme each user chose (HomeRoutes) and the caller's session.
 * A club card's number the user types is his card, his own once the PIN sent by "SMS" (his sign-in code) confirms it.
 * Coupons: the shop's coupon types are bought with the bonus programme's points (a PIN sent by "SMS" confirms the
 * purchase: the user's sign-in code); what a user bought is his active coupons, the points left buy the rest.
 * A club card's activation keeps its holder's data under its number; a card or a phone is activated once.
 * A typed card that another holds is offered to be taken into the profile (card/existing).
 */
package backend

import backend.BackendStandIn.Call
import backend.BackendStandIn.Failure

object LoyaltyRoutes {
    fun answer(c: Call, s: BackendState): Any? = when ("${c.method} ${c.path.removePrefix("/")}") {
        // The card goes with the programme it belongs to: the user chooses again.
        "DELETE loyalty/v1.1/card" -> { HomeRoutes.programs.remove(userOf(c)); null }
        "PUT loyalty/v1.1/card" -> { addCard(c, s); HomeRoutes.loyalty(c, s) }
        "POST loyalty/v1.1/card/pincode/send" -> { s.cards[userOf(c)] ?: throw Failure(400, "Сначала укажите номер карты"); null }
        "POST loyalty/v1.1/card/pincode" -> { confirmCard(c, s); null }
        "PUT loyalty/v1.1/card/existing" -> { takeExisting(c, s); null }
        "POST loyalty/v1.1/card/exists" -> mapOf("exists" to exists(s, cardOf(c)))
        "POST loyalty/v1.1/card/registration" -> mapOf("warnings" to register(c, s))
        "POST loyalty/v1.1/ub/coupons/pincode/send" -> { userOf(c); null }
        "POST loyalty/v1.1/ub/coupons" -> { buy(c, s); null }
        else -> Regex("POST loyalty/v1\\.1/ub/coupons/([^/]+)/remind").matchEntire("${c.method} ${c.path.removePrefix("/")}")
            ?.let { m -> mapOf("coupon" to (s.coupons[userOf(c)].orEmpty().firstOrNull { it["id"] == m.groupValues[1] }
                ?.also { s.reminded += m.groupValues[1] } ?: throw Failure(404, "Нет такого купона"))) }
            ?: throw Failure(404, "Нет такого метода: ${c.method} ${c.path}")
    }

    /** The shop's coupon types: id, name, description and price in points. */
    private val types = listOf(
        listOf("c300", "Скидка 300 ₽", "На покупку от 3000 ₽", 300),
        listOf("c500", "Скидка 500 ₽", "На покупку от 5000 ₽", 500),
        listOf("c1000", "Скидка 1000 ₽", "На покупку от 10000 ₽", 1000),
    )

    /** The user's points left: his points (HomeRoutes) less the price of the coupons he bought. */
    private fun balance(s: BackendState, user: Long) =
        HomeRoutes.points(s, user).toInt() - s.coupons[user].orEmpty().sumOf { id -> types.first { it[0] == id["type_id"] }[3] as Int }

    /** The bonus programme's block: the points left after the coupons bought and the coupons by what they buy. */
    fun ub(s: BackendState, user: Long): Map<String, Any> {
        val balance = balance(s, user)
        val (available, unavailable) = types.map {
            mapOf("type_id" to it[0], "name" to it[1], "desc" to it[2], "price" to it[3], "total" to it[3], "can_buy" to balance / (it[3] as Int))
        }.partition { (it["can_buy"] as Int) > 0 }
        return mapOf("balance" to balance, "coupons" to mapOf("active" to s.coupons[user].orEmpty(), "available" to available, "unavailable" to unavailable))
    }

    // The body names its fields as the device's registration does: the coupon type, the count and the PIN
    private fun buy(c: Call, s: BackendState) {
        val user = userOf(c)
        val body = c.body ?: throw Failure(400, "Нет данных покупки")
        if (body.get("device_uuid")?.asString != BackendData.user.smsCode) throw Failure(400, "Неверный код")
        val type = types.firstOrNull { it[0] == body.get("push_token")?.asString } ?: throw Failure(404, "Нет такого купона")
        val count = body.get("os_local_am_notification")?.asInt ?: 1
        if (count < 1 || count * (type[3] as Int) > balance(s, user)) throw Failure(400, "Недостаточно баллов")
        val bought = s.coupons.getOrPut(user) { mutableListOf() }
        repeat(count) {
            bought += mapOf("id" to "${type[0]}-$user-${bought.size + 1}", "type_id" to type[0],
                "name" to type[1], "desc" to type[2], "expired" to System.currentTimeMillis() / 1000 + 30L * 24 * 3600)
        }
    }

    /** A club card's number typed by the user: his card from now on, not yet confirmed by the PIN. */
    private fun addCard(c: Call, s: BackendState) {
        val number = c.body?.get("card_number")?.asString?.filter { it.isDigit() }.orEmpty()
        if (number.length < 7) throw Failure(400, "Номер карты слишком короткий")
        s.cards[userOf(c)] = number to false
    }

    // The PIN sent by "SMS" (the user's sign-in code) confirms the card as the user's own
    private fun confirmCard(c: Call, s: BackendState) {
        val user = userOf(c)
        val card = s.cards[user] ?: throw Failure(400, "Сначала укажите номер карты")
        if (c.body?.get("pincode")?.asString != BackendData.user.smsCode) throw Failure(400, "Неверный код")
        s.cards[user] = card.first to true
    }

    /** The user's typed card, not yet his own, is another's: activated on another's phone, or confirmed by another user. */
    fun heldByAnother(s: BackendState, user: Long): Boolean {
        val (number, own) = s.cards[user] ?: return false
        val holder = s.activatedCards[number]?.get("phone")
        return !own && (holder != null && SignIn.userOf(holder, s)?.id != user || s.cards.any { (u, card) -> u != user && card == number to true })
    }

    // The card another holds is taken into the user's profile: his own from now on, no other user's
    private fun takeExisting(c: Call, s: BackendState) {
        val user = userOf(c)
        if (!heldByAnother(s, user)) throw Failure(400, "Карта не принадлежит другому профилю")
        val number = s.cards.getValue(user).first
        s.cards.entries.removeIf { it.key != user && it.value.first == number }
        s.cards[user] = number to true
    }

    private fun cardOf(c: Call) = c.body?.get("card_number")?.asString?.filter { it.isDigit() }.orEmpty()

    /** A card is taken once it is activated, or once a user's PIN confirmed it as his. */
    private fun exists(s: BackendState, number: String) =
        s.activatedCards.containsKey(number) || s.cards.values.any { it.first == number && it.second }

    // A card's activation: its holder's data is kept under its number; a phone holds one card (a warning on the phone)
    private fun register(c: Call, s: BackendState): List<Map<String, String>> {
        val number = cardOf(c)
        if (exists(s, number)) return listOf(mapOf("field" to "card_number", "message" to "Эта карта уже активирована"))
        val holder = listOf("email", "phone", "first_name", "last_name", "patronymic_name", "birthday", "subscribe")
            .associateWith { c.body?.get(it)?.asString.orEmpty() }
        if (s.activatedCards.values.any { it["phone"] == holder["phone"] })
            return listOf(mapOf("field" to "phone", "message" to "На этот телефон уже активирована карта"))
        s.activatedCards[number] = holder
        return emptyList()
    }

    private fun userOf(c: Call) = c.requireSession().userId ?: throw Failure(403, "Пользователь не авторизован")
}
