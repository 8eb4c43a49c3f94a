/*
 * Gson-parsed loyalty card details where every field is nullable, so a missing key yields null
 * rather than a default.
 */
package loyalty.api.model

import com.google.gson.annotations.SerializedName

/**
 * Kotlin names differ from the keys: status fills statusTitle and type fills typeTitle, and each
 * camelCase key also accepts its snake_case alternate.
 */
data class ApiLoyaltyCardDetail(
    @SerializedName("number") val number: String?,
    @SerializedName("status") val statusTitle: String?,
    @SerializedName(value = "statusCode", alternate = arrayOf("status_code")) val statusCode: String?,
    @SerializedName("type") val typeTitle: String?,
    @SerializedName(value = "isRealOwner", alternate = arrayOf("is_real_owner")) val isRealOwner: Boolean?,
    @SerializedName(value = "isAllowChange", alternate = arrayOf("is_allow_change")) val isAllowChange: Boolean?,
    @SerializedName(value = "isAllowApprove", alternate = arrayOf("is_allow_approve")) val isAllowApprove: Boolean?,
    @SerializedName(value = "isWholesale", alternate = arrayOf("is_wholesale")) val isWholesale: Boolean?
)
