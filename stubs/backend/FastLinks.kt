/*
 * Stand-in for the shop's REST backend (the real server can't be had): a product card's fast links,
 * computed from BackendData: all the goods of the product's brand, the brand within the parent
 * section, and the product's section narrowed to the brand's goods in stock.
 */
package backend

object FastLinks {
    fun of(p: Product): Map<String, Any?> {
        val brand = BackendData.brand(p.brand)!!
        val section = BackendData.section(p.section)!!
        val parent = section.parent?.let { BackendData.section(it) } ?: section
        return mapOf("fast_links" to listOf(
            link("brand", "Все товары ${brand.title}", mapOf("brand_slug" to brand.slug)),
            link("brand_section", "${brand.title}: ${parent.title}", mapOf("section_code" to parent.code, "brand_slug" to brand.slug)),
            link("section", "${section.title} ${brand.title} в наличии", mapOf("section_code" to section.code, "filters" to listOf(
                mapOf("key" to "brand", "values" to listOf(brand.slug)),
                mapOf("key" to "in_stock", "values" to listOf("1")),
            ))),
        ))
    }

    private fun link(type: String, title: String, navigation: Map<String, Any?>) =
        mapOf("type" to type, "image" to "", "title" to title, "description" to "", "navigation" to navigation)
}
