package loyalty.api.model

import com.google.gson.annotations.SerializedName

/**
 * Information of loyalty detail, like bonuses, child cards, and coupons.
 */
data class ApiClubLoyaltyData(
    @SerializedName(value = "getPointByPurchase", alternate = arrayOf("get_point_by_purchase"))
    val getPointByPurchase: ApiClubGetPointByPurchase,
    @SerializedName(value = "isSingle", alternate = arrayOf("is_single"))
    val isSingle: Boolean,
    @SerializedName(value = "isMlm", alternate = arrayOf("is_mlm"))
    val isMlm: Boolean,
    @SerializedName(value = "isProof", alternate = arrayOf("is_proof"))
    val isProof: Boolean,
    @SerializedName("bonus") val bonus: ApiClubBonuses?,
    @SerializedName(value = "childCards", alternate = arrayOf("child_cards"))
    val childCards: List<ApiClubChildCard>?,
    @SerializedName("coupon") val coupon: ApiClubCoupon?
)
