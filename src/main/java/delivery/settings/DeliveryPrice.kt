/*
 * Maps one delivery price entry from JSON: a type string, an amount and a courier-lifting flag.
 * Each stays null when its key is missing.
 */
package delivery.settings

import com.google.gson.annotations.SerializedName

class DeliveryPrice {
    @SerializedName(value = "type")
    val type: String? = null

    @SerializedName(value = "price")
    val price: Double? = null

    @SerializedName(alternate = ["isCourierLifting"], value = "is_courier_lifting")
    val courierLifting: Boolean? = null
}
