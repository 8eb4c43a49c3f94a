/*
 * Holds a nullable latitude and longitude, which can also be read from the lat and lng keys.
 */
package api.promo

import com.google.gson.annotations.SerializedName

class GeoPoint2 (
    @SerializedName("latitude", alternate = ["lat"])
    val latitude: Double?,
    @SerializedName("longitude", alternate = ["lng"])
    val longitude: Double?
)
