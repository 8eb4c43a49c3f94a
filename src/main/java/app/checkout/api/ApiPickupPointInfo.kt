/*
 * Gson model of pickup and self-delivery availability, plus map data and window and gathering
 * service flags, all nullable and null by default.
 */
package app.checkout.api

import com.google.gson.annotations.SerializedName
import delivery.settings.MapData

class ApiPickupPointInfo {
    /**
     * Here camelCase is the primary name and snake_case the alternate, the reverse of most fields.
     * Both are accepted when reading, but Gson writes the primary name when serializing.
     */
    @SerializedName(
        value = "isAvailableSelfDelivery",
        alternate = ["is_available_self_delivery"]
    )
    val isAvailableSelfDelivery: Boolean? = null

    @SerializedName(
        value = "is_available_pickup_point",
        alternate = ["isAvailablePickupPoint"]
    )
    val isAvailablePickupPoint: Boolean? = null

    /**
     * Uses the same reversed order as isAvailableSelfDelivery: camelCase is primary and snake_case
     * is the alternate.
     */
    @SerializedName(
        value = "isAvailableCallOnSelfDelivery",
        alternate = ["is_available_call_on_self_delivery"]
    )
    val isAvailableCallOnSelfDelivery: Boolean? = null

    @SerializedName(
        value = "is_only_self_delivery",
        alternate = ["isOnlySelfDelivery"]
    )
    val isOnlySelfDelivery: Boolean? = null

    @SerializedName(
        value = "map_data",
        alternate = ["mapData"]
    )

    /**
     * The annotation above still applies across the blank line.
     */
    val mapData: MapData? = null

    @SerializedName(
        value = "is_gathering_service",
        alternate = ["isGatheringService"]
    )
    val isGatheringService: Boolean? = null

    @SerializedName(
        value = "is_window_service",
        alternate = ["isWindowService"]
    )
    val isWindowService: Boolean? = null
}
