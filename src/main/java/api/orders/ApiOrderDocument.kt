package api.orders

import com.google.gson.annotations.SerializedName

/** A document of an order (print form, receipt): its id, title and the URL it is fetched from. */
class ApiOrderDocument(
    @SerializedName("id") val id: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("url") val url: String?
)
