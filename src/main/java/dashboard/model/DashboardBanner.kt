package dashboard.model

import com.google.gson.annotations.SerializedName
import ru.cynetro.petrovich.main.data.remote.model.banner.ApiDashboardBannerType

/**
 * All fields are nullable; colors are "#RRGGBB" strings and value is read by type (a section
 * code, a promo id or a URL).
 */
class DashboardBanner {
    @SerializedName("type")
    val type: ApiDashboardBannerType? = null
    @SerializedName("value")
    val value: String? = null
    @SerializedName("image")
    val image: String? = null
    @SerializedName("title")
    val title: String? = null
    @SerializedName("title_color", alternate = ["titleColor"])
    val titleColor: String? = null
    @SerializedName("description")
    val description: String? = null
    @SerializedName("description_color", alternate = ["descriptionColor"])
    val descriptionColor: String? = null
    @SerializedName("background_color", alternate = ["backgroundColor"])
    val backgroundColor: String? = null
}
