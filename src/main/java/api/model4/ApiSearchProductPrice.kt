/*
 * Two nullable price figures, gold and retail, for one search product.
 */
package api.model4

import com.google.gson.annotations.SerializedName

data class ApiSearchProductPrice(
    @SerializedName("gold") val gold: Double?,
    @SerializedName("retail") val retail: Double?,
)
