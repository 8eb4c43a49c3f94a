/*
 * Holds the lifting quote that Gson reads: error text, price, a nested time and product groups as
 * limits. Absent keys leave their fields null.
 */
package app.checkout.api

import com.google.gson.annotations.SerializedName

class LiftingInfoDto {
    @SerializedName(value = "error_text", alternate = ["errorText"])
    val errorText: String? = null
    @SerializedName(value = "lifting_price", alternate = ["liftingPrice"])
    val liftingPrice: Double? = null
    @SerializedName(value = "lifting_time", alternate = ["liftingTime"])
    val liftingTime: LiftingTimeDto? = null
    @SerializedName(value = "lifting_limits", alternate = ["liftingLimits"])
    val liftingLimits: List<ProductGroupDto>? = null
}
