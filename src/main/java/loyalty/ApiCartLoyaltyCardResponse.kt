/*
 * Response model in which loyalty is typed non-null while card and club may be null. Unlike
 * ApiLoyaltyCardResponse, it has no ub field.
 */
package loyalty

import com.google.gson.annotations.SerializedName
import loyalty.api.model.ApiClubLoyaltyData
import loyalty.api.model.ApiLoyaltyCardDetail
import loyalty.api.model.ApiLoyaltyDetail

data class ApiCartLoyaltyCardResponse(
    @SerializedName("loyalty") val loyalty : ApiLoyaltyDetail,
    @SerializedName("card") val card : ApiLoyaltyCardDetail?,
    @SerializedName("club") val club : ApiClubLoyaltyData?
)
