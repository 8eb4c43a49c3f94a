package providers.items

import app.catalog.api.ApiProductGroupSelector
import app.numeric.stringOrEmpty
import app.product.group.ProductGroupSelector

/**
 * Groups the view type, unit and value mappers of a product group's selector; a selector without
 * a slug is dropped (null).
 */
class SelectorMappers(
    private val viewTypeMapper: ViewTypeMapper,
    private val unitMapper: CartTotalsMapper,
    private val valuesMapper: ColorSelectorMapper
) {
    fun map(apiSelector: ApiProductGroupSelector?): ProductGroupSelector? {
        val slug = apiSelector?.slug ?: return null
        val viewType = viewTypeMapper.map(apiSelector.viewType)
        return ProductGroupSelector(
            slug = slug,
            title = apiSelector.title.stringOrEmpty(),
            viewType = viewType,
            unit = unitMapper.map(apiSelector.unit),
            values = apiSelector.values.orEmpty().map { valuesMapper.map(it, viewType) }
        )
    }
}
