/*
 * Gson model of a checkout tooltip: its content text and whether it applies to window service
 * only.
 */
package app.checkout.api

import com.google.gson.annotations.SerializedName

class ApiCheckoutTooltip {
    @SerializedName("content")
    val content: String? = null

    @SerializedName(
        value = "is_window_service_only",
        alternate = ["isWindowServiceOnly"]
    )
    val isWindowServiceOnly: Boolean? = null
}
