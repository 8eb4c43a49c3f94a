/*
 * Stand-in for the shop's REST backend (the real server can't be had): the services tab's components
 * (ServicesApi's appOption entries: the tab's services, the options' screen's links).
 */
package backend

import backend.BackendStandIn.Call
import backend.BackendStandIn.Failure

object ServicesRoutes {
    /** type (services or options), view type, title, link, in the tab's order. */
    private val components = listOf(
        listOf("services", "shops", "Магазины", ""),
        listOf("services", "barcode_scanner", "Поиск по штрихкоду", ""),
        listOf("services", "delivery", "Калькулятор доставки", ""),
        listOf("services", "orders", "Найти и оплатить заказ", ""),
        listOf("options", "link", "Аренда инструмента", "/service/arenda/"),
        listOf("options", "link", "Доставка и оплата", "/service/delivery/"),
    )

    fun answer(c: Call): Any? = when (c.path) {
        "eltatra/v1.1/components" -> mapOf("components" to components.mapIndexed { i, (type, view, title, link) ->
            mapOf("appOption" to mapOf("title" to title, "type" to type, "view_type" to view, "sort_number" to i,
                "png" to "${c.base}images/service_$view$i.png", "link" to mapOf("url" to "https://shop.example$link")))
        })
        else -> throw Failure(404, "Нет такого метода: ${c.method} ${c.path}")
    }
}
