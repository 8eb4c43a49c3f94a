/*
 * Gson model wrapping a nullable list of kits under the "kits" key.
 */
package api.model2

import api.model4.ApiAlnoBex
import com.google.gson.annotations.SerializedName

data class ApiProductKitsResponse(
    @SerializedName("kits") val kits: List<ApiAlnoBex>?
)
