/*
 * Gson-parsed coupon state for a club account: four flags, a step, balance, amount, a left-to
 * count and optional company data.
 */
package loyalty.api.model

import com.google.gson.annotations.SerializedName

/**
 * The class has a no-arg constructor, so Gson runs the initializers, and any key absent from the
 * JSON keeps its false, zero or null default.
 */
class ApiClubCoupon {
    @SerializedName(value = "isCouponAny", alternate = arrayOf("is_coupon_any")) val isCouponAny: Boolean = false

    @SerializedName(value = "isCouponBoth", alternate = arrayOf("is_coupon_both")) val isCouponBoth: Boolean = false
    @SerializedName(value = "isCouponCard", alternate = arrayOf("is_coupon_card")) val isCouponCard: Boolean = false
    @SerializedName(value = "isCouponLegal", alternate = arrayOf("is_coupon_legal")) val isCouponLegal: Boolean = false
    @SerializedName("step") val step: Int = 0
    @SerializedName("balance") val balance: Double = 0.0
    @SerializedName("amount") val amount: Int = 0
    @SerializedName(value = "leftTo", alternate = arrayOf("left_to")) val leftTo: Int = 0
    @SerializedName("companies") private val companies: ApiClubCouponCompaniesData? = null
}
