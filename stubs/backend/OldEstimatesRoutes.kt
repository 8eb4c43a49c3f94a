/*
 * Stand-in for the old API's estimates, as the old screens call them (the real server can't be had):
 * the estimates list (v2/estimates/list: the session's groups and its estimates in no group), an
 * estimate with its products, categories and totals (v2/estimates/{id}) and a group of estimates
 * (v2/estimates/groups/{id}), in the old models' field names (EstimateListItem, Estimate,
 * GroupOfEstimates), computed from the same session estimates the current API keeps.
 */
package backend

import backend.BackendStandIn.Call
import backend.BackendStandIn.Failure
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/** A group of the session's estimates (the old API's), by their ids. */
class StoredEstimateGroup(val id: Long, var title: String, val created: Long) {
    val estimates = ArrayList<Long>()
}

object OldEstimatesRoutes {
    /** [what] is `list`, `groups/{id}` or an estimate's id. */
    fun answer(c: Call, what: String): Any {
        val session = c.requireSession()
        val groupId = what.removePrefix("groups/").takeIf { it != what }
        val estimateId = what.takeIf { it.all(Char::isDigit) }
        if (groupId != null) return mapOf("group" to groupJson(session, session.estimateGroups[groupId.toLong()] ?: throw Failure(404, "Группа не найдена")))
        if (estimateId != null) return mapOf("estimate" to estimateJson(c, session.estimates[estimateId.toLong()] ?: throw Failure(404, "Смета не найдена")))
        // newest first: the groups (unless only the ungrouped estimates are asked for) and the estimates in no group
        val grouped = session.estimateGroups.values.flatMap { it.estimates }.toSet()
        val groups = if (c.int("ungrouped", 0) == 1) emptyList() else session.estimateGroups.values.map { it.created to groupListedJson(session, it) }
        val all = (groups + session.estimates.values.filter { it.id !in grouped }.map { it.created to listedJson(it) }).sortedByDescending { it.first }
        val offset = c.int("offset", 0)
        return mapOf("list" to all.drop(offset).take(c.int("limit", 20)).map { it.second })
    }

    private fun date(seconds: Long) = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(seconds * 1000))

    private fun lines(e: StoredEstimate) = e.items.entries.mapNotNull { (code, qty) -> BackendData.product(code)?.let { it to qty } }

    private fun totals(lines: List<Pair<Product, Double>>) =
        mapOf("count" to lines.size, "sum" to lines.sumOf { (p, qty) -> p.retail * qty }, "weight" to lines.sumOf { (p, qty) -> p.weight * qty })

    private fun listedJson(e: StoredEstimate) = mapOf("id" to e.id.toString(), "title" to e.title, "type" to "estimate", "created" to date(e.created), "totals" to totals(lines(e)))

    private fun members(session: Session, g: StoredEstimateGroup) = g.estimates.mapNotNull { session.estimates[it] }

    private fun groupListedJson(session: Session, g: StoredEstimateGroup) = mapOf(
        "id" to g.id.toString(), "title" to g.title, "type" to "group", "created" to date(g.created),
        "totals" to totals(members(session, g).flatMap(::lines)),
    )

    private fun groupJson(session: Session, g: StoredEstimateGroup) = mapOf(
        "id" to g.id.toString(), "title" to g.title, "estimates" to members(session, g).map(::listedJson), "totals" to totals(members(session, g).flatMap(::lines)),
    )

    /** The estimate's products (each item's id is its product's code, as the current API has it) and one category per catalog section. */
    private fun estimateJson(c: Call, e: StoredEstimate) = lines(e).let { lines ->
        mapOf(
            "id" to e.id.toString(), "title" to e.title, "created" to date(e.created), "isOwner" to true,
            "linkToFile" to "${c.base}upload/estimates/${e.id}.xls", "linkToShare" to "https://shop.example/estimate/${e.id}/", "linkToPrint" to null,
            "products" to lines.map { (p, qty) ->
                mapOf("estimateItemId" to p.code.toString(), "amount" to qty, "product" to OldCatalogRoutes.productJson(c, p), "totals" to mapOf("sum" to p.retail * qty))
            },
            "categories" to lines.groupBy { it.first.section }.map { (section, products) ->
                mapOf("title" to BackendData.section(section)?.title, "products" to products.map { it.first.code.toString() })
            },
            "totals" to totals(lines),
        )
    }
}
