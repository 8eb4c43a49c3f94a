/*
 * Groups the loyalty detail with optional card, ub and club data. Its fields match
 * ApiCartLoyaltyCardResponse plus the ub key, and only loyalty is declared non-null.
 */
package loyalty

import com.google.gson.annotations.SerializedName
import loyalty.api.model.ApiClubLoyaltyData
import loyalty.api.model.ApiLoyaltyCardDetail
import loyalty.api.model.ApiLoyaltyDetail
import loyalty.api.model.ApiUbLoyaltyData

data class ApiLoyaltyCardResponse (
    @SerializedName("loyalty") val loyalty : ApiLoyaltyDetail,
    @SerializedName("card") val card : ApiLoyaltyCardDetail?,
    @SerializedName("ub") val ub : ApiUbLoyaltyData?,
    @SerializedName("club") val club : ApiClubLoyaltyData?
)
