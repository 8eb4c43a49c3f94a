/*
 * Stand-in for the shop's REST backend, continued (checkout services): the checkout's extra services
 * (CheckoutApiService.getServices) and the lifting's price (calculateLiftingPrice), both from the
 * session's chosen cart products. Delivery to an address offers lifting, unloading and garbage
 * removal; sawing is offered for the sheets of the cart (the gypsum boards); a parcel to a pickup
 * point gets no services. The lifting is priced by weight, floor and lift (see [liftingPrice]).
 */
package backend

import backend.BackendStandIn.Call
import backend.BackendStandIn.Failure
import kotlin.math.ceil
import kotlin.math.roundToLong

object CheckoutServicesRoutes {
    /** The sheets' section: its products can be sawn. */
    private const val SHEETS = 1002L
    /** Heavier units don't go in a passenger lift. */
    private const val PASSENGER_LIFT_KG = 25.0
    private const val LIFTING_MIN_PRICE = 500.0

    fun answer(c: Call): Any? = when (c.path.removePrefix("/")) {
        "checkout/v2/services" -> services(c)
        "checkout/v2/lifting/price" -> liftingPrice(c)
        else -> throw Failure(404, "Нет такого метода: ${c.method} ${c.path}")
    }

    private fun chosen(c: Call): List<Pair<Product, Double>> {
        val session = c.requireSession()
        return session.cart.filterKeys { it in session.selected }.mapNotNull { (code, qty) -> BackendData.product(code)?.let { it to qty } }
    }

    private fun service(key: String, title: String, description: String, onlyDelivery: Boolean, recalculateLifting: Boolean = false,
                        comment: Boolean = false, products: List<Product> = emptyList()) = mapOf(
        "key" to key, "title" to title, "description" to description, "is_only_delivery" to onlyDelivery,
        "is_recalculate_lifting" to recalculateLifting, "is_forced" to false, "is_show_comment" to comment,
        "is_window_service" to false, "is_gathering_service" to false, "requires" to emptyList<String>(),
        "product_guids" to products.map { it.guid },
    )

    private fun services(c: Call): Any {
        if (c.q("is_selected_pickup_point") == "true") return mapOf("lifting" to null, "services" to emptyList<Any>())
        val items = chosen(c)
        val weight = items.sumOf { (p, q) -> p.weight * q }
        val sheets = items.map { it.first }.filter { it.section == SHEETS }
        val sawing = BackendData.catalogTexts.getValue("services").getValue("is_sawing")
        return mapOf(
            "lifting" to service("has_service_lifting", "Подъём на этаж", "Поднимем заказ весом ${"%.0f".format(weight)} кг до квартиры",
                onlyDelivery = true, recalculateLifting = true),
            "services" to listOfNotNull(
                service("has_service_unloading", "Разгрузка", "Выгрузим заказ из машины у подъезда", onlyDelivery = true, recalculateLifting = true),
                sawing.takeIf { sheets.isNotEmpty() }?.let {
                    service("has_service_sawing", it.getValue("title"), it.getValue("description"), onlyDelivery = false, comment = true, products = sheets)
                },
                service("has_service_garbage_removal", "Вывоз мусора", "Вывезем строительный мусор после работ", onlyDelivery = true, comment = true),
            ),
        )
    }

    /**
     * Rubles: by a cargo lift 1 a kg whatever the floor; by the stairs 2 a kg a floor (a basement counts one floor
     * more); a passenger lift takes the units of up to 25 kg at the cargo lift's rate, the heavier go by the stairs.
     * The carry from the car adds 50 for every 10 m, the unloading 200; never less than the minimum price.
     */
    private fun liftingPrice(c: Call): Any {
        val body = c.body ?: throw Failure(400, "body is required")
        fun flag(name: String) = body.get(name)?.takeIf { !it.isJsonNull }?.asBoolean ?: false
        fun number(name: String) = body.get(name)?.takeIf { !it.isJsonNull }?.asInt ?: 0
        if (body.get("lifting_region")?.asString.isNullOrBlank()) {
            return mapOf("error_text" to "Подъём по этому адресу не выполняется", "lifting_limits" to emptyList<Any>())
        }
        val selected = body.getAsJsonArray("selected_services")?.map { it.asString }.orEmpty()
        val floors = number("lifting_floor") + if (flag("lifting_basement")) 1 else 0
        val cargoLift = flag("lifting_cargo_lift")
        val passengerLift = flag("lifting_passenger_lift")
        val items = chosen(c)
        val (byLift, byStairs) = when {
            cargoLift -> items to emptyList()
            passengerLift -> items.partition { (p, _) -> p.weight <= PASSENGER_LIFT_KG }
            else -> emptyList<Pair<Product, Double>>() to items
        }
        val liftKg = byLift.sumOf { (p, q) -> p.weight * q }
        val stairsKg = byStairs.sumOf { (p, q) -> p.weight * q }
        var price = liftKg * 1.0 + stairsKg * 2.0 * floors
        price += ceil(number("lifting_carry") / 10.0) * 50.0
        if ("has_service_unloading" in selected) price += 200.0
        val minutes = 10 + ((liftKg + stairsKg * floors) / 20).roundToLong()
        return mapOf(
            "error_text" to "",
            "lifting_price" to maxOf(LIFTING_MIN_PRICE, price).roundToLong().toDouble(),
            "lifting_time" to mapOf("maxMinutes" to minutes, "title" to "около $minutes мин"),
            "lifting_limits" to if (passengerLift && !cargoLift && byStairs.isNotEmpty()) listOf(mapOf(
                "title" to "Не поместятся в пассажирский лифт, понесём по лестнице",
                "products" to byStairs.mapIndexed { i, (p, _) -> mapOf("title" to p.title, "position" to i + 1, "description" to "${c.images}p${p.code}.png") },
            )) else emptyList(),
        )
    }
}
