/*
 * Describes how an order is delivered. type is "standard" only when the constructor is called
 * without a type argument.
 */
package api.orders

import com.google.gson.annotations.SerializedName

data class ApiOrderDelivery(
    @SerializedName(value = "isDelivery", alternate = ["is_delivery"])
    val isDelivery: Boolean?,

    @SerializedName("period")
    val period: String?,

    @SerializedName("title")
    val title: String?,

    @SerializedName("address")
    val address: String?,

    @SerializedName("type")
    val type: String? = "standard"
)
