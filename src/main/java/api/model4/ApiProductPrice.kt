/*
 * Gson model of a product's prices of several kinds: gold, retail, points and an optional
 * individual price.
 */
package api.model4

import com.google.gson.annotations.SerializedName

data class ApiProductPrice(
    @SerializedName("gold")
    val gold: Double?,
    @SerializedName("retail")
    val retail: Double?,
    @SerializedName("points")
    val points: Double?,
    @SerializedName("individual")
    val individual: Double? = null
)
