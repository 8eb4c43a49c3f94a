/*
 * Holds one delivery or pickup option as Gson reads it from JSON, covering its variant and place,
 * cost, timing, contractor and work hours. Every field is nullable and stays null when its key is
 * absent, so each reader has to handle null.
 */
package app.checkout.api

import com.google.gson.annotations.SerializedName

class DeliveryPointDto {
    /**
     * Gson writes the snake_case value and reads either that key or the camelCase alternate.
     */
    @SerializedName(value = "variant_id", alternate = ["variantId"])
    val variantId: String? = null
    @SerializedName("address")
    val address: String? = null
    @SerializedName("latitude")
    val latitude: Double? = null
    @SerializedName("longitude")
    val longitude: Double? = null
    @SerializedName(value = "is_delivery", alternate = ["isDelivery"])
    val isDelivery: Boolean? = null
    @SerializedName(value = "is_postamat", alternate = ["isPostamat"])
    val isPostamat: Boolean? = null
    @SerializedName(value = "is_pickup_point", alternate = ["isPickupPoint"])
    val isPickupPoint: Boolean? = null
    @SerializedName(value = "delivery_cost", alternate = ["deliveryCost"])
    val deliveryCost: Double? = null
    @SerializedName(value = "pickup_point_id", alternate = ["pickupPointId"])
    val pickupPointId: String? = null
    /**
     * The timestamp and the estimated date arrive as separate fields, and nothing here converts
     * one into the other.
     */
    @SerializedName(value = "delivery_timestamp", alternate = ["deliveryTimestamp"])
    val deliveryTimestamp: Long? = null
    @SerializedName(value = "estimated_delivery_date", alternate = ["estimatedDeliveryDate"])
    val estimatedDeliveryDate: String? = null
    @SerializedName(value = "contractor_name", alternate = ["contractorName"])
    val contractorName: String? = null
    @SerializedName(value = "work_time", alternate = ["workTime"])
    val workTime: String? = null
}
