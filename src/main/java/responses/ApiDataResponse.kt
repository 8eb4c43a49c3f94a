/*
 * Gson model for an answer whose data is a PagedResponse. Its status is fixed to "ok", and error
 * and errorI18n are fixed to null, both in the values passed to the base class and in this class's
 * own serialized fields.
 */
package responses

import api.response.BaseResponseState
import api.response.PagedResponse
import com.google.gson.annotations.SerializedName

class ApiDataResponse<T>(
    @SerializedName("state") override val state: BaseResponseState?,
    @SerializedName("success") override val success: Boolean?,
    @SerializedName("data") val data: PagedResponse<T>
) : ApiResponse(state, success, "ok", null, null) {
    @SerializedName("status") private val status: String = "ok"
    @SerializedName("error") private val error: String? = null
    @SerializedName("errorI18n") private val errorI18n: String? = null
}
