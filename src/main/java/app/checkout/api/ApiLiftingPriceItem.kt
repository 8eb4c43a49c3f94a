package app.checkout.api

import com.google.gson.annotations.SerializedName

/** A product of a lifting-limit group: its title, position in the list and an optional note. */
class ApiLiftingPriceItem(
    @SerializedName("title") val title: String?,
    @SerializedName("position") val position: Int?,
    @SerializedName("description") val description: String?
)
