package api.promo

import com.google.gson.annotations.SerializedName

/**
 * Accepts long or short keys; either coordinate is null when its key is absent.
 */
class GeoPoint2 (
    @SerializedName("latitude", alternate = ["lat"])
    private val latitude: Double?,
    @SerializedName("longitude", alternate = ["lng"])
    private val longitude: Double?
) {
    public fun getLatitude() = latitude
    public fun getLongitude() = longitude
}
