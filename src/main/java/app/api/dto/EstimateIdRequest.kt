/*
 * Gson payload wrapping one estimate id, serialized under the JSON key estimateId.
 */
package app.api.dto

import com.google.gson.annotations.SerializedName

class EstimateIdRequest(
        @SerializedName("estimateId") val estimateId: Long
)
