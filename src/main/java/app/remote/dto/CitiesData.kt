/*
 * Gson fills both city lists from either camelCase or snake_case keys, and writes camelCase keys
 * when serializing.
 */
package app.remote.dto

import com.google.gson.annotations.SerializedName
import eltatra.api.model.ApiCity

data class CitiesData(
    @SerializedName(value = "commonCities", alternate = ["common_cities"])
    val commonCities: List<ApiCity>,
    @SerializedName(value = "regionalCities", alternate = ["regional_cities"])
    val regionalCities: List<ApiCity>
)
