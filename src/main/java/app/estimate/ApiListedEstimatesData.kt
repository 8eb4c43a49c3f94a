/*
 * Gson maps a JSON object holding listed estimates and a total; both fields are nullable.
 */
package app.estimate

import api.estimate.ApiListedEstimate
import com.google.gson.annotations.SerializedName

data class ApiListedEstimatesData(
    @SerializedName("estimates") val estimates: List<ApiListedEstimate>?,
    @SerializedName("total") val total: Int?,
)
