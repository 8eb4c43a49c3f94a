/*
 * Gson model of one delivery method: id, alias, title, notice, an optional ApiCheckoutTooltip, a
 * VAT value and three flags. Every member defaults to null, so absent keys stay null.
 */
package app.checkout.api

import com.google.gson.annotations.SerializedName

class ApiDeliveryMethodInfo {
    @SerializedName("id")
    val id: Int? = null

    @SerializedName("alias")
    val alias: String? = null

    @SerializedName("title")
    val title: String? = null

    @SerializedName("notice")
    val notice: String? = null

    @SerializedName("tooltip")
    val tooltip: ApiCheckoutTooltip? = null

    /**
     * Parsed as a Double; a missing key leaves null, not 0.
     */
    @SerializedName("vat")
    val vat: Double? = null

    @SerializedName(
        value = "is_window_service",
        alternate = ["isWindowService"]
    )
    val isWindowService: Boolean? = null

    @SerializedName(
        value = "is_only_delivery",
        alternate = ["isOnlyDelivery"]
    )
    val isOnlyDelivery: Boolean? = null

    @SerializedName(
        value = "is_depending_on_date_of_reserve",
        alternate = ["isDependingOnDateOfReserve"]
    )
    val isDependingOnDateOfReserve: Boolean? = null
}
