/*
 * Base of the API answer models. Its properties are @Transient, so Gson ignores them here, and
 * subclasses redeclare the JSON keys they actually read.
 */
package responses

import api.response.BaseResponseState
import com.google.gson.annotations.SerializedName

open class ApiResponse(
    @SerializedName("state") @Transient open val state: BaseResponseState?,
    @SerializedName("success") @Transient open val success: Boolean?,
    @SerializedName("status") @Transient private val status: String?,
    @SerializedName("error") @Transient private val error: String?,
    @SerializedName("errorI18n") @Transient private val errorI18n: String?
) {
    /**
     * Either signal is enough: a state reporting success, or success == true. If state and success
     * are both null, the result is false.
     */
    fun isSuccessful(): Boolean = state?.isSuccess() == true || success == true
}
