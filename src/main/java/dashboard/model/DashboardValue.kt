/*
 * Gson model for one dashboard value entry with link, look and text fields plus optional start and
 * end timestamps. Each property is null unless the JSON supplies it.
 */
package dashboard.model

import app.api.model.TimestampHolder
import com.google.gson.annotations.SerializedName

class DashboardValue {
    @SerializedName("id")
    val id: String? = null
    @SerializedName("url")
    val url: String? = null
    @SerializedName("background_color", alternate = ["backgroundColor"])
    val backgroundColor: String? = null
    @SerializedName("image")
    val image: String? = null
    @SerializedName("title")
    val title: String? = null
    @SerializedName("description")
    val description: String? = null
    @SerializedName("start")
    val start: TimestampHolder? = null
    @SerializedName("end")
    val end: TimestampHolder? = null
}
