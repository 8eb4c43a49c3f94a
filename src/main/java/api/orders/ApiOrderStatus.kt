/*
 * Pairs a status title with a code that Gson parses into ApiOrderStatusCode. Either one may be
 * null.
 */
package api.orders

import com.google.gson.annotations.SerializedName

import ru.cynetro.petrovich.orderscore.data.remote.response.ApiOrderStatusCode

data class ApiOrderStatus(
        @SerializedName("code") val code: ApiOrderStatusCode?,
        @SerializedName("title") val title: String?
)
