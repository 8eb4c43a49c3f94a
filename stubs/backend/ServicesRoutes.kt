/*
 * Stand-in for the shop's REST backend (the real server can't be had): the services tab's components
 * (ServicesApi's appOption entries: the tab's services, the options' screen's links), and the call requests
 * (CallbackApi: the next days' two-hour intervals from now, the requests kept in the state), and the shops' filters
 * (what each shop has) that the contacts' answer carries.
 */
package backend

import backend.BackendStandIn.Call
import backend.BackendStandIn.Failure
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit

object ServicesRoutes {
    /** type (services or options), view type, title, link, in the tab's order. */
    private val components = listOf(
        listOf("services", "shops", "Магазины", ""),
        listOf("services", "barcode_scanner", "Поиск по штрихкоду", ""),
        listOf("services", "delivery", "Калькулятор доставки", ""),
        listOf("services", "orders", "Найти и оплатить заказ", ""),
        listOf("services", "stocks", "Навигация по складу", ""),
        listOf("options", "link", "Аренда инструмента", "/service/arenda/"),
        listOf("options", "link", "Доставка и оплата", "/service/delivery/"),
    )

    /** The shops' filters (code, title, group): what a shop has, as the shops list's filter offers it. */
    private val shopFilters = listOf(
        listOf("shop", "Магазин", "type"), listOf("garden", "Садовый центр", "department"),
        listOf("parking", "Бесплатная парковка", "service"), listOf("cutting", "Распил", "service"),
    )

    /** What each shop has, by its code (a shop absent here is a plain shop). */
    private val shopFeatures = mapOf(
        "SPB1" to listOf("shop", "garden", "parking", "cutting"), "SPB2" to listOf("shop", "parking"),
        "MSK1" to listOf("shop", "cutting"),
    )

    /** The filter groups and the filters of the shops given, and each shop's filters, for the contacts' answer. */
    fun shopFilters(shops: List<Shop>): Map<String, Any> {
        val present = shops.flatMap { filtersOf(it) }.toSet()
        val filters = shopFilters.filter { it[0] in present }
        return mapOf(
            "filterGroups" to listOf("type" to "Тип", "department" to "Отделы", "service" to "Услуги")
                .filter { (code, _) -> filters.any { it[2] == code } }.map { (code, title) -> mapOf("code" to code, "title" to title) },
            "filters" to filters.map { (code, title, group) -> mapOf("filter" to code, "title" to title, "description" to "", "group" to group) },
        )
    }

    fun filtersOf(shop: Shop): List<String> = shopFeatures[shop.code] ?: listOf("shop")

    fun answer(c: Call, s: BackendState): Any? = when ("${c.method} ${c.path}") {
        "GET eltatra/v1.1/components" -> mapOf("components" to components.mapIndexed { i, (type, view, title, link) ->
            mapOf("appOption" to mapOf("title" to title, "type" to type, "view_type" to view, "sort_number" to i,
                "png" to "${c.images}service_$view$i.png", "link" to mapOf("url" to "https://shop.example$link")))
        })
        "GET call-order/v1.1/callbacks/intervals" -> mapOf("timezone" to "+3", "intervals" to intervals())
        "POST call-order/v1.1/callbacks" -> {
            val field = { name: String -> c.body?.get(name)?.takeIf { !it.isJsonNull }?.asString }
            val phone = field("phone")?.takeIf { it.isNotBlank() } ?: throw Failure(400, "Укажите телефон")
            val interval = field("interval")
            if (interval != null && intervals().none { it["machine"] == interval }) throw Failure(400, "Интервал недоступен")
            s.callbacks.add(mapOf("phone" to phone, "name" to field("name"), "interval" to interval))
            null
        }
        else -> throw Failure(404, "Нет такого метода: ${c.method} ${c.path}")
    }

    /** Two-hour intervals from 9:00 to 21:00 (Moscow time) of today, from the next whole hour, and of the next two days. */
    private fun intervals(): List<Map<String, String>> {
        val now = OffsetDateTime.now(ZoneOffset.ofHours(3))
        return (0L..2L).flatMap { day ->
            (9..19 step 2).map { hour -> now.truncatedTo(ChronoUnit.DAYS).plusDays(day).withHour(hour) }
        }.filter { it.isAfter(now) }.map { start ->
            mapOf("machine" to start.toLocalDateTime().toString(), "human" to "${start.hour}:00–${start.hour + 2}:00",
                "start_time" to start.toString(), "end_time" to start.plusHours(2).toString())
        }
    }
}
