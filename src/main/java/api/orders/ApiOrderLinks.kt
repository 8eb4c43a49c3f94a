/*
 * Wraps an order's link, which defaults to "share_link" when constructed without one.
 */
package api.orders

import com.google.gson.annotations.SerializedName

data class ApiOrderLinks(
        @SerializedName(value = "linkToOrder", alternate = ["link_to_order"]) val linkToOrder: String? = "share_link"
)
