/*
 * Adapts a pickup location to MapPickupItem so the map can draw and cluster it: coordinates become
 * a LatLng2, the pickup type chooses the cluster item type, and the tag is tagValue. Title and
 * snippet are always empty, and selected is mutable so selection can change.
 */
package ru.cynetro.petrovich.data.model.checkout

import ru.cynetro.petrovich.data.model.Coordinates
import ru.cynetro.petrovich.maps.clustering.model.ClusterItemType
import ru.cynetro.petrovich.mobileservices.map.wrappers.LatLng2
import ru.cynetro.petrovich.mobileservices.map.wrappers.MapMarker
import ru.cynetro.petrovich.mobileservices.map.wrappers.MapPickupItem

open class PickupMarker(
    val pointId: String,
    val type: PickupType,
    val marker: MapMarker?,
    val coordinates: Coordinates,
    val price: String,
    val tagValue: Int,
    var selected: Boolean = false
) : MapPickupItem {

    override fun getTitle(): String {
        return ""
    }

    override fun getSnippet(): String {
        return ""
    }

    open fun getId(): String {
        return pointId
    }

    override fun isSelected(): Boolean {
        return selected
    }

    override fun getClusterItemType(): ClusterItemType {
        // There is no else branch, so every PickupType value needs its own case here.
        return when (type) {
            PickupType.BASE -> ClusterItemType.BASE
            PickupType.PICKUP_POINT -> ClusterItemType.PICKUP_POINT
        }
    }

    override fun getPickupCoordinates(): LatLng2 {
        return LatLng2(coordinates.lat, coordinates.lng)
    }

    override fun getPriceString(): String {
        return price
    }

    override fun getTag(): Any {
        return tagValue
    }

}
