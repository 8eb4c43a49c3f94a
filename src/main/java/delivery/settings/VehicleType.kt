/*
 * Maps one vehicle option from JSON: its id and capacity, an icon object and icon URL, and flags
 * for manipulator, default, action price, courier and courier lifting. The scalar and flag fields
 * are nullable and stay null when their key is missing.
 */
package delivery.settings

import com.google.gson.annotations.SerializedName
import ru.cynetro.petrovich.commoncore.data.network.api.delivery.ApiVehicleTypeIcon

class VehicleType {
    @SerializedName(value = "vehicle_id")
    val vehicleId: String? = null

    @SerializedName(value = "capacity")
    val capacity: Double? = null

    @SerializedName(alternate = ["isManipulator"], value = "is_manipulator")
    val manipulator: Boolean? = null

    /**
     * This field is lateinit with a private setter, so only Gson's reflection assigns it. If the
     * payload has no icon, reading it throws UninitializedPropertyAccessException instead of
     * returning null.
     */
    @SerializedName(value = "icon")
    lateinit var icon: ApiVehicleTypeIcon
        private set

    @SerializedName(alternate = ["iconUrl"], value = "icon_url")
    val iconUrl: String? = null

    @SerializedName(alternate = ["isDefault"], value = "is_default")
    val defaultFlag: Boolean? = null

    @SerializedName(alternate = ["isActionPrice"], value = "is_action_price")
    val actionPrice: Boolean? = null

    @SerializedName(alternate = ["isCourier"], value = "is_courier")
    val courier: Boolean? = null

    @SerializedName(alternate = ["isCourierLifting"], value = "is_courier_lifting")
    val courierLifting: Boolean? = null
}
