/*
 * Gson-parsed child card record carrying its number, name and type as strings.
 */
package loyalty.api.model

import com.google.gson.annotations.SerializedName

data class ApiClubChildCard(
    @SerializedName("number") val number: String,
    @SerializedName("name") val name: String,
    @SerializedName("type") val type: String
)
