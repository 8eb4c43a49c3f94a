/*
 * Gson model of an address as the API sends it. Each field is nullable because Gson leaves absent
 * keys null, and both archway fields accept snake_case or camelCase keys.
 */
package eltatra.api.model

import api.promo.GeoPoint2
import com.google.gson.annotations.SerializedName
import ru.cynetro.petrovich.eltatra.data.remote.model.ApiAddressType

data class ApiAddress(
    @SerializedName("id") val id: Long?,
    @SerializedName("type") val type: ApiAddressType?,
    @SerializedName("address") val address: String?,
    @SerializedName("coordinates") val coordinates: GeoPoint2?,
    @SerializedName("has_archway", alternate = ["hasArchway"]) val hasArchway: Boolean?,
    @SerializedName("archway_height", alternate = ["archwayHeight"]) val archwayHeight: Float?
)
