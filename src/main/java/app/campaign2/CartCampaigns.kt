package app.campaign2

import com.google.gson.annotations.SerializedName
import ru.cynetro.petrovich.commoncore.data.network.api.ApiActionCampaignType

/** A campaign applied to the cart or available for it. */
class ActionCampaign(
    @SerializedName("id") val id: String?,
    @SerializedName("type") val type: ApiActionCampaignType?,
    @SerializedName("name") val name: String?,
    @SerializedName("description") val description: String?
)

/** A coupon the cart was checked against: its code, security code, amount and threshold. */
class ApiCouponCheckResult(
    @SerializedName("code") val code: String?,
    @SerializedName(value = "security_code", alternate = ["securityCode"]) val securityCode: String?,
    @SerializedName("amount") val amount: Int?,
    @SerializedName("threshold") val threshold: Int?
)

/** Whether a contractor's discounts apply to the cart. */
class ApiCouponApplicability(
    @SerializedName(value = "is_applicable", alternate = ["isApplicable"]) val isApplicable: Boolean?
)
