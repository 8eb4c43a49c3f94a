package responses

import api.response.BaseResponseState
import com.google.gson.annotations.SerializedName

class ApiFullResponse<T>(
    @SerializedName("state") override val state: BaseResponseState?,
    @SerializedName("success") override val success: Boolean?,
    @SerializedName("status") val status: String?,
    @SerializedName("error") val error: String?,
    @SerializedName("errorI18n") val errorI18n: String?,
    @SerializedName("data") val data: T
) : ApiResponse(state, success, status, error, errorI18n)
