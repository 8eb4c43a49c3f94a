/*
 * Builds a ProductDescriptionItem from a nullable API item and always returns an object. Key and
 * value go through stringOrEmpty, and a missing values list becomes an empty list.
 */
package app.product.mapping

import api.model4.ApiProductDescriptionItem
import app.numeric.stringOrEmpty
import ru.cynetro.petrovich.catalogcore.data.model.ProductDescriptionItem

object ProductDescriptionItemMapper {
    fun toProductDescriptionItem(item: ApiProductDescriptionItem?): ProductDescriptionItem =
        ProductDescriptionItem(
            key = item?.key.stringOrEmpty(),
            value = item?.value.stringOrEmpty(),
            values = item?.values ?: emptyList()
        )
}
