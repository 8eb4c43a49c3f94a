/*
 * Builds, once per instance, a lookup between the API and domain checkout service types from ten
 * explicit pairs.
 */
package app.delivery.mapper

import app.diffutil.ApiToDomainMap
import app.diffutil.biMapOf
import ru.cynetro.petrovich.commoncore.data.model.delivery.CheckoutServiceType
import ru.cynetro.petrovich.commoncore.data.network.api.delivery.ApiCheckoutServiceType

class CheckoutServiceTypeMapping {
    val serviceTypes: ApiToDomainMap<ApiCheckoutServiceType, CheckoutServiceType>

    init {
        // Each pair links an API value to the domain value of the same name. A value added to
        // either enum but not listed here has no entry in this lookup.
        serviceTypes = biMapOf(
                ApiCheckoutServiceType.LIFTING to CheckoutServiceType.LIFTING,
                ApiCheckoutServiceType.SERVICE_FREE_LIFTING to CheckoutServiceType.SERVICE_FREE_LIFTING,
                ApiCheckoutServiceType.UNLOADING to CheckoutServiceType.UNLOADING,
                ApiCheckoutServiceType.MANIPULATOR to CheckoutServiceType.MANIPULATOR,
                ApiCheckoutServiceType.SAWING to CheckoutServiceType.SAWING,
                ApiCheckoutServiceType.COLORING to CheckoutServiceType.COLORING,
                ApiCheckoutServiceType.MOUNTING to CheckoutServiceType.MOUNTING,
                ApiCheckoutServiceType.GARBAGE_REMOVAL to CheckoutServiceType.GARBAGE_REMOVAL,
                ApiCheckoutServiceType.RENT to CheckoutServiceType.RENT,
                ApiCheckoutServiceType.RETURN to CheckoutServiceType.RETURN
        )
    }
}
