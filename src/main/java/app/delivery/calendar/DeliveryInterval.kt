/*
 * Gson model for one delivery interval group: its type, title and description, per-service limits
 * and interval items, each null when absent.
 */
package app.delivery.calendar

import com.google.gson.annotations.SerializedName

class DeliveryInterval {
    @SerializedName("type")
    var type: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("limits")
    var limits: List<DeliveryLimit>? = null

    @SerializedName("intervals")
    var intervals: List<ApiIntervalItem>? = null
}
