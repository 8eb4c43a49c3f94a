/*
 * Handles taps on single map pins: when the tapped object carries a LocatedItem, the fragment
 * selects it and moves the camera to its geo point.
 */
package checkout.pickup.view2

import app.geo.toPoint
import ru.cynetro.petrovich.cart.presentation.checkout.pickup.map.CheckoutZalmeRoFragment.Companion.moveCamera

class CheckoutZalmeRoObjectTapListener(val fragment: ru.cynetro.petrovich.cart.presentation.checkout.pickup.map.CheckoutZalmeRoFragment) :
    com.yandex.mapkit.map.MapObjectTapListener {
    override fun onMapObjectTap(mapObject: com.yandex.mapkit.map.MapObject, point: com.yandex.mapkit.geometry.Point): Boolean {
        with(fragment) {
            if (mapObject.userData is pickup.LocatedItem) {
                val item = mapObject.userData as pickup.LocatedItem
                handleSelectedPin(item)
                moveCamera(item.geoPoint.toPoint())
            }
            // The tap counts as handled even when the user data is not a LocatedItem.
            return true
        }
    }
}
