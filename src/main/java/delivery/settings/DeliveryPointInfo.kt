/*
 * Describes a delivery point as Gson reads it from JSON: its location, address, rules and phone,
 * which services are available, the delivery and vehicle types, how the map is framed, and pricing
 * text. Most fields accept a snake_case key and also a camelCase alternate, so either payload
 * style fills them. Every field starts as null and has no setter, so only Gson's reflection
 * assigns it. Any key missing from the payload leaves its field null, so callers must check each
 * one.
 */
package delivery.settings

import api.promo.GeoPoint2
import com.google.gson.annotations.SerializedName
import ru.cynetro.petrovich.commoncore.data.model.delivery.DeliveryType

class DeliveryPointInfo {
    /**
     * Gson writes center_coords on output and also accepts centerCoords when reading.
     */
    @SerializedName(alternate = ["centerCoords"], value = "center_coords")
    val center: GeoPoint2? = null

    @SerializedName("address")
    val address: String? = null

    @SerializedName("rules")
    val rules: String? = null

    @SerializedName("telephone")
    val telephone: String? = null

    @SerializedName(alternate = ["isCourierAvailable"], value = "is_courier_available")
    val courierAvailable: Boolean? = null

    @SerializedName(alternate = ["isManipulatorAvailable"], value = "is_manipulator_available")
    val manipulatorAvailable: Boolean? = null

    @SerializedName(alternate = ["isActionAvailable"], value = "is_action_available")
    val actionAvailable: Boolean? = null

    @SerializedName(alternate = ["deliveryTypes"], value = "delivery_types")
    val deliveryTypes: List<DeliveryType>? = null

    @SerializedName(alternate = ["vehicleTypes"], value = "vehicle_types")
    val vehicleTypes: List<VehicleType>? = null

    @SerializedName(alternate = ["mapData"], value = "map_data")
    val mapData: MapData? = null

    /**
     * This price is a nullable Double, so a missing price stays null and is not read as 0.
     */
    @SerializedName(alternate = ["manipulatorUnloadingPrice"], value = "manipulator_unloading_price")
    val manipulatorUnloadingPrice: Double? = null

    @SerializedName(alternate = ["courierLiftingText"], value = "courier_lifting_text")
    val courierLiftingText: String? = null
}
