/*
 * Describes one delivery vehicle option with its id, optional capacity, icon, and flags for
 * manipulator, courier, lifting, default and action pricing.
 */
package delivery.map

import ru.cynetro.petrovich.commoncore.data.model.delivery.VehicleTypeIcon

data class VehicleType(
    val vehicleId: String,
    val capacity: Double?,
    val isManipulator: Boolean,
    val iconType: VehicleTypeIcon,
    val iconUrl: String?,
    val isDefault: Boolean,
    val isActionPrice: Boolean,
    val isCourier: Boolean,
    val isCourierLifting: Boolean
)
