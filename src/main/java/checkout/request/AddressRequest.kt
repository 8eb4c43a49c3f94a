/*
 * Gson request body pairing a GeoPoint2 under "coords" with an optional address string under
 * "address".
 */
package checkout.request

import api.promo.GeoPoint2
import com.google.gson.annotations.SerializedName

class AddressRequest(
        @SerializedName("coords")
        private val coordinates: GeoPoint2,
        @SerializedName("address")
        private val address: String?
)
