/*
 * Product group with value equality over guid, title and selectors. The selector list is compared
 * element by element in order, using ProductGroupSelector.equals, and is hashed with the usual
 * factor 31.
 */
package app.product.group

class ProductGroup(
    val guid: String,
    val title: String,
    val selectors: List<ProductGroupSelector>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductGroup) return false

        if (guid != other.guid) return false
        if (title != other.title) return false
        if (selectors != other.selectors) return false

        return true
    }

    override fun hashCode(): Int {
        var result = guid.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + selectors.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProductGroup(guid=$guid, title=$title, selectors=${selectors.toString()})"
    }

}
