/*
 * A group entry with a code and a display title, read from JSON.
 */
package api.subdivision

import com.google.gson.annotations.SerializedName

data class ApiTorlaNorGroup(
    @SerializedName("code")
    val code: String,
    @SerializedName("title")
    val title: String
)
