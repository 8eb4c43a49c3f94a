package providers.items

import app.catalog.api.ApiProductGroupSelectorUnit
import app.numeric.stringOrEmpty
import app.product.group.ProductGroupSelectorUnit

/**
 * Maps a selector's unit; an absent unit stays null.
 */
class CartTotalsMapper {
    fun map(apiUnit: ApiProductGroupSelectorUnit?): ProductGroupSelectorUnit? =
        apiUnit?.let { ProductGroupSelectorUnit(it.slug.stringOrEmpty(), it.title.stringOrEmpty()) }
}
