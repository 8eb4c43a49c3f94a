/*
 * Product group selector with value equality over all five fields, including the unit. For
 * DiffItem it treats full equality as "same item" and a matching slug as "same content", and it
 * never supplies a change payload.
 */
package app.product.group

import app.diffutil.DiffItem
import ru.cynetro.petrovich.catalogcore.data.model.selectors.ProductGroupSelectorViewType

class ProductGroupSelector(
    val slug: String,
    val title: String,
    val viewType: ProductGroupSelectorViewType,
    val unit: ProductGroupSelectorUnit?,
    val values: List<ProductGroupSelectorItem>
) : DiffItem<ProductGroupSelector> {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductGroupSelector) return false

        if (slug != other.slug) return false
        if (title != other.title) return false
        if (viewType != other.viewType) return false
        // ProductGroupSelectorUnit does not override equals, so units are compared by identity:
        // two units with the same title still differ.
        if (unit != other.unit) return false
        if (values != other.values) return false

        return true
    }

    override fun hashCode(): Int {
        var result = slug.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + viewType.hashCode()
        // A null unit contributes 0 to the hash.
        result = 31 * result + (unit?.hashCode() ?: 0)
        result = 31 * result + values.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProductGroupSelector(slug=$slug, title=$title, viewType=$viewType, unit=$unit, values=${values.toString()})"
    }

    override fun isSameAs(other: ProductGroupSelector): Boolean {
        return this == other
    }

    override fun hasSameContentAs(other: ProductGroupSelector): Boolean {
        return this.slug == other.slug
    }

    override fun computeChangePayload(other: ProductGroupSelector): Any? {
        return null
    }
}
