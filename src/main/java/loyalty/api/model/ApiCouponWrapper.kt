/*
 * Wraps one active coupon under the JSON key coupon for Gson parsing.
 */
package loyalty.api.model

import com.google.gson.annotations.SerializedName

class ApiCouponWrapper(

    @SerializedName("coupon")
    val coupon: ApiUbActiveCoupon
)
