/*
 * Holds the pickup points plus the selected one, which is null when none is selected.
 */
package ui.zalmero

import pickup.LocatedItem

data class ZalmeRoScreenModel(val pickupPoints: List<LocatedItem>, val selectedPoint: LocatedItem?)
