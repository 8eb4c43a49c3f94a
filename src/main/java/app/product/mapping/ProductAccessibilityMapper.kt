/*
 * Converts the API accessibility value to the domain enum by constant name; a name with no
 * matching constant makes valueOf throw IllegalArgumentException.
 */
package app.product.mapping

import ru.cynetro.petrovich.catalogcore.data.remote.response.ApiProductAccessibility
import ru.cynetro.petrovich.commonnetwork.data.model.ProductAccessibility

class ProductAccessibilityMapper {

    fun toProductAccessibility(apiModel: ApiProductAccessibility): ProductAccessibility =
        ProductAccessibility.valueOf(apiModel.name)
}
