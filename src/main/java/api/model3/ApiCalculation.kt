/*
 * Gson model that holds a single nullable calculation string from JSON.
 */
package api.model3

import com.google.gson.annotations.SerializedName

class ApiCalculation(
    @SerializedName("calculation")
    val calculation: String?
)
