/*
 * Request body with coordinates and an optional vehicle. postalCode is fixed at null, so default
 * Gson serialization leaves postal_code out.
 */
package app.checkout.request

import api.promo.GeoPoint2 as GeoPoint
import com.google.gson.annotations.SerializedName

class PostalCodeDeliveryBody(
    @SerializedName("coords") private val coordinates: GeoPoint,
    @SerializedName("vehicle") private val vehicle: String?
) {
    @SerializedName("postal_code") private val postalCode: String? = null
}
