package settingsdto

import com.google.gson.annotations.SerializedName

/** One term or service: its title, description and icon address. */
class ServiceOption(
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("image") val image: String?
)
