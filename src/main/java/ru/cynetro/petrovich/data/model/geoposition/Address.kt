/*
 * Geocoded address whose display string drops a fixed country prefix and maps null to empty.
 */
package ru.cynetro.petrovich.data.model.geoposition

import com.google.gson.annotations.SerializedName

data class Address(
    @SerializedName("country_code")
    val countryCode: String?,
    @SerializedName("formatted")
    private val formatted: String?
) {
    val formattedAddress: String
        get() = formatted?.replace("Россия, ", "", false) ?: ""
}
