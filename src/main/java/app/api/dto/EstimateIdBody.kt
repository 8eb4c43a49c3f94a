/*
 * Gson request body carrying one estimate id under the JSON key estimateId.
 */
package app.api.dto

import com.google.gson.annotations.SerializedName

class EstimateIdBody(
        @SerializedName("estimateId") val estimateId: Long
)
