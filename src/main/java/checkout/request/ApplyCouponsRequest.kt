/*
 * Gson body sending a contractor GUID, coupons as code and security-code pairs, a slider discount
 * and spent points; every field is nullable.
 */
package checkout.request

import com.google.gson.annotations.SerializedName

class ApplyCouponsRequest(
        @SerializedName("contractorGuid")
        private val contractorGuid: String?,
        @SerializedName("coupons")
        private val coupons: List<ConfirmCodeRequest>?,
        @SerializedName("sliderDiscount")
        private val sliderDiscount: Double?,
        @SerializedName("spentPoints")
        private val spentPoints: Double?
)
