// Stand-in for the Galvenor customer-data SDK (vendor SDK, not served): the configuration the
// app builds in PetrovichApplication. Written from the app's calls; it only holds the values.
package cloud.galvenor.mobile_sdk

import android.content.Context

class GalvenorConfiguration private constructor(
    val context: Context,
    val domain: String,
    val endpointId: String,
    val shouldCreateCustomer: Boolean,
    val subscribeCustomerIfCreated: Boolean,
    val previousDeviceUuid: String?
) {
    class Builder(
        private val context: Context,
        private val domain: String,
        private val endpointId: String
    ) {
        private var shouldCreateCustomer = false
        private var subscribeCustomerIfCreated = false
        private var previousDeviceUuid: String? = null

        fun shouldCreateCustomer(value: Boolean) = apply { shouldCreateCustomer = value }

        fun subscribeCustomerIfCreated(value: Boolean) = apply { subscribeCustomerIfCreated = value }

        fun setPreviousDeviceUuid(uuid: String?) = apply { previousDeviceUuid = uuid }

        fun build() = GalvenorConfiguration(
            context, domain, endpointId, shouldCreateCustomer, subscribeCustomerIfCreated, previousDeviceUuid
        )
    }
}
