/*
 * Gson model for a dashboard category with a numeric id and nullable color, image and title that
 * stay null when missing from the JSON.
 */
package dashboard.model

import com.google.gson.annotations.SerializedName

class DashboardCategory {
    @SerializedName("id")
    val id: Long? = null
    @SerializedName("background_color", alternate = ["backgroundColor"])
    val backgroundColor: String? = null
    @SerializedName("image")
    val image: String? = null
    @SerializedName("title")
    val title: String? = null
}
