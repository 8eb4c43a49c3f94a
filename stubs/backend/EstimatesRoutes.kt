/*
 * Stand-in for the shop's REST backend (the real server can't be had): an estimate's items for the
 * estimate screen's pages, computed from the session's estimate and BackendData.
 */
package backend

import backend.BackendStandIn.Call

object EstimatesRoutes {
    /** `v004/estimate/{id}/list/{type}`: the estimate's items of one type, paged; the session's estimates hold products only. */
    fun items(c: Call, e: StoredEstimate, type: String): Map<String, Any?> {
        val all = if (type == "product") e.items.entries.mapNotNull { (code, qty) -> BackendData.product(code)?.let { itemJson(c, it, qty) } } else emptyList()
        val limit = c.int("limit", 40)
        return mapOf("products" to all.drop(c.int("page", 0) * limit).take(limit), "total" to all.size)
    }

    /** `v003/estimate/{id}/catalog`: the estimate's products grouped in one stage per catalog section, in the order added. */
    fun catalog(c: Call, e: StoredEstimate): List<Map<String, Any?>> =
        e.items.entries.mapNotNull { (code, qty) -> BackendData.product(code)?.let { it to qty } }
            .groupBy { (product, _) -> product.section }
            .map { (section, products) ->
                mapOf("type" to "stage", "id" to "section-$section", "title" to (BackendData.section(section)?.title ?: "Раздел $section"),
                    "totalPrice" to products.sumOf { (p, qty) -> p.retail * qty }, "stageList" to emptyList<Any>(),
                    "productList" to products.map { (p, qty) -> itemJson(c, p, qty) })
            }

    /** `upload/estimates/{id}.xls`: the estimate's products as a spreadsheet (Excel's XML form): name, quantity, unit, price, sum. */
    fun xls(name: String): ByteArray? {
        val id = name.substringBefore('.').toLongOrNull() ?: return null
        val e = BackendStandIn.state.sessions.values.firstNotNullOfOrNull { it.estimates[id] } ?: return null
        fun row(vararg cells: Any) = cells.joinToString("", "<Row>", "</Row>") { "<Cell><Data ss:Type=\"${if (it is Number) "Number" else "String"}\">$it</Data></Cell>" }
        val rows = e.items.entries.mapNotNull { (code, qty) -> BackendData.product(code)?.let { row(it.title, qty, it.unit, it.retail, it.retail * qty) } }
        return ("<?xml version=\"1.0\"?><Workbook xmlns=\"urn:schemas-microsoft-com:office:spreadsheet\" " +
            "xmlns:ss=\"urn:schemas-microsoft-com:office:spreadsheet\"><Worksheet ss:Name=\"${e.title}\"><Table>" +
            row("Товар", "Количество", "Ед.", "Цена", "Сумма") + rows.joinToString("") + "</Table></Worksheet></Workbook>").toByteArray()
    }

    /** One product line; its item id is the product's code, as the estimate's update takes it. */
    private fun itemJson(c: Call, p: Product, qty: Double) = mapOf(
        "type" to "product", "id" to p.code, "title" to p.title, "totalPrice" to p.retail * qty, "productId" to p.guid,
        "code" to p.code, "isActive" to (Routes.stockIn(c, p) > 0), "qty" to qty, "price" to p.retail, "isUnitFloat" to (p.unit != "шт"),
        "unit" to p.unit, "img" to mapOf("main" to "${c.images}p${p.code}.png"),
    )
}
