/*
 * List item that pairs a vehicle with its selection state for diff-based list updates.
 */
package delivery.map

import app.diffutil.DiffItem

data class VehicleTypeItem(
    val isSelected: Boolean,
    val vehicle: VehicleType
) : DiffItem<VehicleTypeItem> {
    /**
     * Identity is the vehicle id. A change in selection or in any vehicle field is a content
     * change through data class equality, and no change payload is given.
     */
    override fun isSameAs(newItem: VehicleTypeItem): Boolean =
        vehicle.vehicleId == newItem.vehicle.vehicleId

    override fun hasSameContentAs(newItem: VehicleTypeItem): Boolean = this == newItem

    override fun computeChangePayload(newItem: VehicleTypeItem): Any? = null
}
