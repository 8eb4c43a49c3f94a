/*
 * Gson model of a fast link: a typed tile with image and texts, plus a navigation target to open.
 */
package api.model4

import com.google.gson.annotations.SerializedName

import ru.cynetro.petrovich.catalogcore.data.remote.response.ApiProductFastLinkType

/**
 * Every field is nullable, so absent keys simply stay null.
 */
data class ApiProductFastLink(
    @SerializedName("type")
    val type: ApiProductFastLinkType?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("navigation")
    val navigation: ApiProductFastLinkNavigation?
)
