/*
 * Gson-mapped response status; isSuccess accepts any 2xx code, code 10200, or the titles "Token
 * created" or "OK".
 */
package api.response

import com.google.gson.annotations.SerializedName

data class BaseResponseState(
    @SerializedName("code") val code: Int? = null,
    @SerializedName("title") val title: String? = null
) {
    fun isSuccess() = (code != null && code in 200..299) ||
        (code == 10200) ||
        (title == "Token created") ||
        (title == "OK")
}
