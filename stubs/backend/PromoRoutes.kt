/*
 * Stand-in for the shop's REST backend (the real server can't be had): the promos (PromosApi), the
 * list, one promo with its products and their sections, its products of one section, and the
 * products that come with a gift, computed from the promos of BackendData.
 */
package backend

import backend.BackendStandIn.Call
import backend.BackendStandIn.Failure

object PromoRoutes {
    /** Gift promos: promo id to its gifts, each gift product with the products that bring it. */
    private val gifts = mapOf(2L to mapOf(201L to listOf(203L, 204L, 202L)))

    /** A gift group on the promo's page shows its first products; the gift's own page lists them all. */
    private const val GROUP_PREVIEW = 2

    private fun promo(id: Long) = BackendData.promos.find { it.id == id } ?: throw Failure(404, "Акция не найдена")

    fun promos(c: Call): Any {
        val offset = c.int("offset", 0)
        val limit = c.int("limit", 20)
        return mapOf("promos" to BackendData.promos.drop(offset).take(limit).map { Routes.promoJson(c, it) })
    }

    /** One promo: its products (filtered, sorted, paged) and sections, or its gift groups. */
    fun promo(c: Call, id: Long): Any {
        val promo = promo(id)
        val groups = gifts[id]
        if (groups != null) {
            return mapOf("type" to "gifts", "promo" to Routes.promoJson(c, promo), "products_by_gift" to groups.map { (gift, codes) -> giftJson(c, gift, codes, GROUP_PREVIEW) })
        }
        return products(c, promo, null) + ("type" to "products")
    }

    fun section(c: Call, id: Long, code: Long): Any {
        val section = BackendData.section(code) ?: throw Failure(404, "Раздел не найден")
        return products(c, promo(id), section) + ("selected_section" to Routes.shortSectionJson(section))
    }

    fun gift(c: Call, id: Long, gift: Long): Any {
        val codes = gifts[id]?.get(gift) ?: throw Failure(404, "Подарок не найден")
        return mapOf("promo" to Routes.promoJson(c, promo(id)), "products_by_gift" to listOf(giftJson(c, gift, codes)))
    }

    private fun products(c: Call, promo: Promo, section: Section?): Map<String, Any?> {
        val all = promo.products.mapNotNull { BackendData.product(it) }
        val pool = if (section == null) all else all.filter { it.section in BackendData.sectionTree(section.code) }
        val (items, pagination) = Routes.page(c, Routes.filtered(c, pool))
        val sections = all.mapNotNull { BackendData.section(it.section) }.distinct().map { Routes.shortSectionJson(it) }
        return mapOf(
            "promo" to Routes.promoJson(c, promo), "products" to items.map { Routes.productJson(c, it) }, "sort" to Routes.sortJson(c),
            "pagination" to pagination, "filters" to Routes.filtersJson(c, pool), "sections" to sections, "top_sections" to sections
        )
    }

    private fun giftJson(c: Call, gift: Long, codes: List<Long>, preview: Int? = null): Any {
        val products = codes.mapNotNull { BackendData.product(it) }
        val (page, pagination) = Routes.page(c, products)
        val items = if (preview == null) page else page.take(preview)
        return mapOf(
            "gift_product" to BackendData.product(gift)?.let { Routes.productJson(c, it) },
            "products" to items.map { Routes.productJson(c, it) }, "pagination" to pagination
        )
    }
}
