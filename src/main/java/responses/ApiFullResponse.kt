package responses

import api.response.BaseResponseState
import com.google.gson.annotations.SerializedName
import ru.cynetro.petrovich.commoncore.data.ServerFailureException

class ApiFullResponse<T>(
    @SerializedName("state") override val state: BaseResponseState?,
    @SerializedName("success") override val success: Boolean?,
    @SerializedName("status") val status: String?,
    @SerializedName("error") val error: String?,
    @SerializedName("errorI18n") val errorI18n: String?,
    @SerializedName("data") val data: T
) : ApiResponse(state, success, status, error, errorI18n) {
    /** The data of a successful answer; a refused one throws its error code and message. */
    fun dataOrThrow(): T =
        if (isSuccessful()) data else throw ServerFailureException(state?.code?.toString(), errorI18n ?: error)
}
