/*
 * Gson-parsed loyalty data: an integer balance and its required coupon groups.
 */
package loyalty.api.model

import com.google.gson.annotations.SerializedName

data class ApiUbLoyaltyData(
    @SerializedName("balance") val balance: Int,
    @SerializedName("coupons") val coupons: ApiUbCouponsData
)
