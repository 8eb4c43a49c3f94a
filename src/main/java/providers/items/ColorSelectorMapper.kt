/*
 * Turns one API selector value into the ProductGroupSelectorItem subtype picked by the caller's
 * view type. Shared fields go through stringOrEmpty and booleanOrDefault first, so every subtype
 * gets the same slug, title and flags.
 */
package providers.items

import app.catalog.api.ApiProductGroupSelectorValue
import app.numeric.booleanOrDefault
import app.numeric.stringOrEmpty
import app.product.group.ProductGroupSelectorItem
import common.mapper.ColorParser
import ru.cynetro.petrovich.catalogcore.data.model.selectors.ProductGroupSelectorViewType

/**
 * Maps a selector's value to the item of its selector's view type; the value string is a colour,
 * an image URL or a text.
 */
class ColorSelectorMapper(
    private val colorMapper: ColorParser
) {
    fun map(apiValue: ApiProductGroupSelectorValue, viewType: ProductGroupSelectorViewType): ProductGroupSelectorItem {
        val slug = apiValue.slug.stringOrEmpty()
        val title = apiValue.title.stringOrEmpty()
        val isActive = apiValue.isActive.booleanOrDefault()
        val isChecked = apiValue.isChecked.booleanOrDefault()
        // A missing or non-numeric product code becomes 0: "12a" and null both give 0L, while
        // "125" gives 125.
        val productCode = apiValue.productCode?.toLongOrNull() ?: 0L
        // Only COLOR parses the value, and parseColorOrNull may return null. IMAGE passes the raw
        // nullable value, TEXT normalises it with stringOrEmpty, and UNKNOWN drops it.
        return when (viewType) {
            ProductGroupSelectorViewType.COLOR -> ProductGroupSelectorItem.Color(
                slug, title, colorMapper.parseColorOrNull(apiValue.value), isActive, isChecked, productCode
            )
            ProductGroupSelectorViewType.IMAGE -> ProductGroupSelectorItem.Image(slug, title, apiValue.value, isActive, isChecked, productCode)
            ProductGroupSelectorViewType.TEXT -> ProductGroupSelectorItem.Text(
                slug, title, apiValue.value.stringOrEmpty(), isActive, isChecked, productCode
            )
            ProductGroupSelectorViewType.UNKNOWN -> ProductGroupSelectorItem.Unknown(slug, title, isActive, isChecked, productCode)
        }
    }
}
