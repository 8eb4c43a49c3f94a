/*
 * Groups coupons into active ones plus available and unavailable offers, and any of the three
 * lists may be null.
 */
package loyalty.api.model

import com.google.gson.annotations.SerializedName

data class ApiUbCouponsData(
    @SerializedName("active")
    val active: List<ApiUbActiveCoupon>?,
    @SerializedName("available")
    val available: List<ApiUbCoupon>?,
    @SerializedName("unavailable")
    val unavailable: List<ApiUbCoupon>?
)
