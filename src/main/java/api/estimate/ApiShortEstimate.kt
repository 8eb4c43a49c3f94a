/*
 * Holds an estimate's id, title and description, reading the id from estimateId or estimate_id.
 */
package api.estimate

import com.google.gson.annotations.SerializedName

data class ApiShortEstimate(
    @SerializedName(value = "estimateId", alternate = ["estimate_id"]) val estimateId: Long?,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String? = ""
)
