/*
 * Gson-parsed loyalty program detail: the current type, a title, an optional list of available
 * types, and optional balance and trigger integers.
 */
package loyalty.api.model

import com.google.gson.annotations.SerializedName
import ru.cynetro.petrovich.loyalty.data.remote.model.ApiLoyaltyType

data class ApiLoyaltyDetail(
    @SerializedName("type") val type: ApiLoyaltyType,
    @SerializedName("title") val title: String,
    @SerializedName("available") val available: List<ApiLoyaltyType>?,
    @SerializedName("balance") val balance: Int?,
    @SerializedName("trigger") val trigger: Int?
)
