/*
 * Gson-parsed coupon figures for one company: amount, balance and a left-to count (also read from
 * left_to), plus inn and title strings.
 */
package loyalty.api.model

import com.google.gson.annotations.SerializedName

data class ApiClubCouponCompaniesData(
    @SerializedName("amount") val amount: Int,
    @SerializedName("balance") val balance: Double,
    @SerializedName(value = "leftTo", alternate = arrayOf("left_to")) val leftTo: Int,
    @SerializedName("inn") val inn: String,
    @SerializedName("title") val title: String
)
