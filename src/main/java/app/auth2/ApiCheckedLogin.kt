/*
 * Gson model of a checked login: its used flag, read from isUsed or is_used, and its type.
 */
package app.auth2

import com.google.gson.annotations.SerializedName
import ru.cynetro.petrovich.auth.data.remote.response.ApiLoginType

data class ApiCheckedLogin(
    @SerializedName(value = "isUsed", alternate = arrayOf("is_used"))
    val isUsed: Boolean?,
    @SerializedName("type")
    val type: ApiLoginType?
)
