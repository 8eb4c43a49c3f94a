/*
 * Gson body sending plain coupon strings under "coupons"; unlike ApplyCouponsRequest, it has no
 * security codes.
 */
package checkout.request

import com.google.gson.annotations.SerializedName

class CouponsRequest(
        @SerializedName("coupons")
        private val coupons: List<String>
)
