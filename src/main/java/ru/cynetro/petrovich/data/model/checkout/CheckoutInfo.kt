/*
 * Maps the server's checkout availability flags, read by Gson through the SerializedName keys,
 * into a Kotlin data class.
 */
package ru.cynetro.petrovich.data.model.checkout

import com.google.gson.annotations.SerializedName
import app.numeric.orDefault

/**
 * The pickup-points flag alone is declared nullable and kept private, so callers read it only
 * through the getter that applies orDefault.
 */
data class CheckoutInfo(
    @SerializedName("isAvailablePickup")
    val isAvailablePickup: Boolean,
    @SerializedName("isAvailableCallForPickup")
    val isAvailableCallForPickup: Boolean,
    @SerializedName("isGatheringService")
    val isGatheringService: Boolean,
    @SerializedName("isWindowService")
    val isWindowService: Boolean,
    @SerializedName("isAvailablePickupPoints")
    private val _isAvailablePickupPoints: Boolean?,
) {
    // Missing value from the server falls back to the extension's default
    val isAvailablePickupPoints
        get() = _isAvailablePickupPoints.orDefault()
}
