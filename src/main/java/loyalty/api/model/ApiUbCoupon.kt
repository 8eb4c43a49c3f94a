/*
 * Gson-parsed coupon offer keyed by typeId (also type_id), with optional name, description from
 * desc, and price, total and canBuy as integers.
 */
package loyalty.api.model

import com.google.gson.annotations.SerializedName

data class ApiUbCoupon(
    @SerializedName(value = "typeId", alternate = arrayOf("type_id"))
    val typeId: String,
    @SerializedName("name")
    val name: String?,
    @SerializedName("desc")
    val description: String?,
    @SerializedName("price")
    val price: Int?,
    @SerializedName("total")
    val total: Int?,
    @SerializedName(value = "canBuy", alternate = arrayOf("can_buy"))
    val canBuy: Int?
)
