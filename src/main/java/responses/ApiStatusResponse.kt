/*
 * Gson model for answers that carry only a state, a success flag and a status string. Its error
 * and errorI18n are null, both when passed to the base and as its own fields.
 */
package responses

import api.response.BaseResponseState
import com.google.gson.annotations.SerializedName

class ApiStatusResponse(
    @SerializedName("state") override val state: BaseResponseState?,
    @SerializedName("success") override val success: Boolean?,
    @SerializedName("status") private val status: String?
) : ApiResponse(state, success, status, null, null) {
    @SerializedName("error") private val error: String? = null
    @SerializedName("errorI18n") private val errorI18n: String? = null
}
