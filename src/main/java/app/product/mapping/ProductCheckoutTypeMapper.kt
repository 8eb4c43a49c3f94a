/*
 * Converts a nullable API checkout type into the app's checkout type, mapping REGULAR, CALCULATE
 * and WAIT_SUPPLY one to one; any other value, including null, falls back to DISABLED instead of
 * failing.
 */
package app.product.mapping

import ru.cynetro.petrovich.catalogcore.data.model.ProductCheckoutType
import ru.cynetro.petrovich.catalogcore.data.remote.response.ApiProductCheckoutType

object ProductCheckoutTypeMapper {

    fun toProductCheckoutType(type: ApiProductCheckoutType?): ProductCheckoutType =
        when (type) {
            ApiProductCheckoutType.REGULAR ->
                ProductCheckoutType.REGULAR
            ApiProductCheckoutType.CALCULATE ->
                ProductCheckoutType.CALCULATE
            ApiProductCheckoutType.WAIT_SUPPLY ->
                ProductCheckoutType.WAIT_SUPPLY
            else ->
                ProductCheckoutType.DISABLED
        }

}
