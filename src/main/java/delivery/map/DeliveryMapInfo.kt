/*
 * Data for the delivery map screen. It holds the map centre and viewport, delivery and vehicle
 * options, contact and rules details, the unloading price and lifting text, and availability
 * flags. vehicleTypesMap groups vehicle types by delivery tab.
 */
package delivery.map

import ru.cynetro.petrovich.commoncore.data.model.GeoPoint
import ru.cynetro.petrovich.commoncore.data.model.delivery.DeliveryTabType
import ru.cynetro.petrovich.commoncore.data.model.delivery.DeliveryType

data class DeliveryMapInfo(
    val centerCoordinates: GeoPoint,
    val address: String?,
    val rulesUrl: String,
    val telephone: String,
    val isCourierAvailable: Boolean,
    val isManipulatorAvailable: Boolean,
    val isActionAvailable: Boolean,
    val deliveryTypes: List<DeliveryType>,
    val vehicleTypes: List<VehicleType>,
    val vehicleTypesMap: Map<DeliveryTabType, List<VehicleType>>,
    val mapData: MapData,
    val manipulatorUnloadingPrice: Double?,
    val courierLiftingText: String?
)
