/*
 * Models the selectable options of a product group as a sealed family of diffable list items. Each
 * variant carries shared selection state plus its own display data (a color, an image URL or a
 * text value) and fixes its viewType. Identity is the slug and content is whole-value equality, so
 * a change to any constructor field counts as a content change.
 */
package app.product.group

import app.diffutil.DiffItem
import ru.cynetro.petrovich.catalogcore.data.model.selectors.ProductGroupSelectorViewType

sealed interface ProductGroupSelectorItem : DiffItem<ProductGroupSelectorItem> {
    val productCode: Long
    val slug: String
    val title: String
    val viewType: ProductGroupSelectorViewType
    val isActive: Boolean
    val isChecked: Boolean

    // Selector items are identified by their slug
    override fun isSameAs(other: ProductGroupSelectorItem) = slug == other.slug

    /**
     * Data class equality also compares the concrete type, so a Color and a Text with one slug are
     * the same item but with different content.
     */
    override fun hasSameContentAs(other: ProductGroupSelectorItem) = this == other

    /**
     * No partial-change payload is produced for any variant.
     */
    override fun computeChangePayload(other: ProductGroupSelectorItem): Any? = null


    data class Unknown(
        override val slug: String,
        override val title: String,
        override val isActive: Boolean,
        override val isChecked: Boolean,
        override val productCode: Long,
    ) : ProductGroupSelectorItem {
        /**
         * Declared in the body, viewType is left out of equals, hashCode and copy, which is
         * harmless because it is constant for each variant.
         */
        override val viewType = ProductGroupSelectorViewType.UNKNOWN
    }

    data class Color(
        override val slug: String,
        override val title: String,
        val color: Int?,
        override val isActive: Boolean,
        override val isChecked: Boolean,
        override val productCode: Long,
    ) : ProductGroupSelectorItem {
        override val viewType = ProductGroupSelectorViewType.COLOR
    }

    data class Image(
        override val slug: String,
        override val title: String,
        val imageUrl: String?,
        override val isActive: Boolean,
        override val isChecked: Boolean,
        override val productCode: Long,
    ) : ProductGroupSelectorItem {
        override val viewType = ProductGroupSelectorViewType.IMAGE
    }

    data class Text(
        override val slug: String,
        override val title: String,
        val value: String,
        override val isActive: Boolean,
        override val isChecked: Boolean,
        override val productCode: Long,
    ) : ProductGroupSelectorItem {
        override val viewType = ProductGroupSelectorViewType.TEXT
    }
}
