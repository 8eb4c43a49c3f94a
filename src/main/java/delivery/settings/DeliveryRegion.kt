/*
 * Maps a delivery region from JSON: its list of prices, notice text, courier availability and
 * minimum lifting price. Each field reads either a snake_case or a camelCase key and stays null
 * when the key is absent.
 */
package delivery.settings

import com.google.gson.annotations.SerializedName

class DeliveryRegion {
    /**
     * This field is private and nothing in this class reads it, but Gson still fills it on parse
     * and writes it on serialization through reflection.
     */
    @SerializedName(alternate = ["crewRegionGuid"], value = "crew_region_guid")
    private val crewRegionGuid: String? = null

    @SerializedName(alternate = ["deliveryPrice"], value = "delivery_price")
    val deliveryPrice: List<DeliveryPrice>? = null

    @SerializedName(alternate = ["deliveryNotice"], value = "delivery_notice")
    val deliveryNotice: String? = null

    @SerializedName(alternate = ["isCourierAvailable"], value = "is_courier_available")
    val courierAvailable: Boolean? = null

    @SerializedName(alternate = ["liftingMinPrice"], value = "lifting_min_price")
    val liftingMinPrice: Double? = null
}
