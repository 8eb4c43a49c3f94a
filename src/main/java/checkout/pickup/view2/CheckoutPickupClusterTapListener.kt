/*
 * Zooms to a tapped cluster by fitting the camera to the bounding box of its placemarks.
 */
package checkout.pickup.view2

import com.yandex.mapkit.geometry.Geometry
import ru.cynetro.petrovich.cart.presentation.checkout.pickup.map.CheckoutZalmeRoFragment.Companion.moveCamera

class CheckoutPickupClusterTapListener(val fragment: ru.cynetro.petrovich.cart.presentation.checkout.pickup.map.CheckoutZalmeRoFragment) :
        com.yandex.mapkit.map.ClusterTapListener {
    override fun onClusterTap(cluster: com.yandex.mapkit.map.Cluster): Boolean {
        with(fragment) {
            val boundingBox = com.yandex.mapkit.geometry.BoundingBoxHelper.getBounds(
                    com.yandex.mapkit.geometry.LinearRing(cluster.placemarks.map { it.geometry })
            )
            val cameraPosition = binding.mapView.mapWindow.map.cameraPosition(Geometry.fromBoundingBox(boundingBox))
            // Subtracting 0.8 from the fitting zoom shows a slightly wider area, e.g. zoom 14
            // becomes 13.2, so the placemarks sit inside the view.
            moveCamera(cameraPosition.target, cameraPosition.zoom - 0.8f)
        }
        // Returning true marks the tap as handled.
        return true
    }
}
