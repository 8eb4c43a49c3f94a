/*
 * Holds delivery availability flags, map visibility and enablement, and the MapData to show.
 */
package checkout.items

import delivery.map.MapData

/**
 * Plain class, so instances compare by reference.
 */
class DeliveryMapState(
    val isPickupAvailable: Boolean,
    val isDeliveryAvailable: Boolean,
    val mapData: MapData,
    val isCourierAvailable: Boolean,
    val isWindowAvailable: Boolean,
    val isMapVisible: Boolean,
    val isMapEnabled: Boolean
)
