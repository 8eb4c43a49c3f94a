/*
 * One breadcrumb step of a product: an optional title and a numeric external id.
 */
package api.smallcart

import com.google.gson.annotations.SerializedName

data class ApiSmallCartProductBreadcrumb(
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("external_id", alternate = ["externalId"])
        val externalId: Double? = null
)
