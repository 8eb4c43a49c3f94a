/*
 * Gson response for a token request that carries a state, a success flag, status and error
 * strings, and an optional token payload. All five ApiResponse constructor arguments are passed as
 * null, and state and success are overridden here.
 */
package api.response.token

import responses.ApiResponse
import api.response.BaseResponseState
import com.google.gson.annotations.SerializedName

data class TokenErrorStringResponse(
    @SerializedName("state")
    override val state: BaseResponseState?,
    @SerializedName("success")
    override val success: Boolean?,
    @SerializedName("status")
    private val status: String?,
    @SerializedName("error")
    private val error: String?,
    @SerializedName("errorI18n")
    private val errorI18n: String?,
    @SerializedName("data")
    val data: TokenResponseData?
) : ApiResponse(null, null, null, null, null)
