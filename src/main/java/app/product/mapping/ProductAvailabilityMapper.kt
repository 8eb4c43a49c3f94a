/*
 * Converts API product availability to the domain enum by matching constant names.
 */
package app.product.mapping

import ru.cynetro.petrovich.catalogcore.data.model.ProductAvailability
import ru.cynetro.petrovich.catalogcore.data.remote.response.ApiProductAvailability

class ProductAvailabilityMapper {

    /**
     * Null input returns null. An API constant with no same-named domain constant makes valueOf
     * throw IllegalArgumentException.
     */
    fun toProductAvailability(apiModel: ApiProductAvailability?): ProductAvailability? =
        apiModel?.let { ProductAvailability.valueOf(it.name) }
}
