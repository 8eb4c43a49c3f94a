/*
 * Holds a Gson-parsed bonus balance: points and money as doubles, plus a last-updated string.
 */
package loyalty.api.model

import com.google.gson.annotations.SerializedName

data class ApiClubBonuses(
    @SerializedName("points") val points: Double,
    @SerializedName("money") val money: Double,
    @SerializedName(value = "lastUpdated", alternate = arrayOf("last_updated")) val lastUpdated: String
)
