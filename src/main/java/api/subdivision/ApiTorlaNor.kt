/*
 * Filter entry with a title, description and group, whose key is read from "filter" or "name" and
 * stays null when neither appears.
 */
package api.subdivision

import com.google.gson.annotations.SerializedName

data class ApiTorlaNor(
    @SerializedName("filter", alternate = ["name"])
    val filter: String?,
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("group")
    val group: String
)
