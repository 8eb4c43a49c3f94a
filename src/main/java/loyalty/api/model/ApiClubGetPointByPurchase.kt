/*
 * Gson-parsed pair of website and base strings, both declared as non-null types.
 */
package loyalty.api.model

import com.google.gson.annotations.SerializedName

data class ApiClubGetPointByPurchase(
    @SerializedName("website") val website: String,
    @SerializedName("base") val base: String
)
