/*
 * Converts an API product property and its list of values into a domain ProductProperty, using
 * empty-string and false defaults.
 */
package app.product.mapping

import app.numeric.booleanOrDefault
import app.numeric.stringOrEmpty
import api.model4.ApiProductProperty
import ru.cynetro.petrovich.catalogcore.data.model.ProductProperty
import ru.cynetro.petrovich.catalogcore.data.model.ProductPropertyValue

class ProductPropertyMapper(
    private val productPropertyValueMapper: ProductPropertyValueMapper
) {

    /**
     * A null property gives empty slug, title and unit, an empty value list and both flags false.
     */
    fun map(apiProperty: ApiProductProperty?) = ProductProperty(
        slug = apiProperty?.slug.stringOrEmpty(),
        title = apiProperty?.title.stringOrEmpty(),
        value = apiProperty?.value?.map {
            // Each value is built inline here, and a null entry in the list still yields a value
            // with empty slug, title and link.
            ProductPropertyValue(
                slug = it?.slug.stringOrEmpty(),
                title = it?.title.stringOrEmpty(),
                link = it?.link.stringOrEmpty()
            )
        }.orEmpty(),
        unit = apiProperty?.unit.stringOrEmpty(),
        isCompare = apiProperty?.isCompare.booleanOrDefault(false),
        isDescription = apiProperty?.isDescription.booleanOrDefault(false)
    )
}
