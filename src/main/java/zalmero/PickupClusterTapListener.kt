/*
 * Zooms the map onto a tapped cluster.
 */
package zalmero

import com.yandex.mapkit.geometry.BoundingBoxHelper
import com.yandex.mapkit.geometry.Geometry
import com.yandex.mapkit.geometry.LinearRing
import com.yandex.mapkit.map.Cluster
import com.yandex.mapkit.map.ClusterTapListener
import ru.cynetro.petrovich.catalog.presentation.product.pickup.map.ProductZalmeRoFragment

internal class PickupClusterTapListener(
    private val fragment : ProductZalmeRoFragment
) : ClusterTapListener {

    override fun onClusterTap(cluster: Cluster): Boolean {
        // The bounding box of all placemark geometries becomes the camera position that fits it.
        // Zoom is then lowered by 0.8, so a fitted zoom of 14 becomes 13.2, showing slightly more
        // than the box.
        val geometries = cluster.placemarks.map { it.geometry }
        val bounds = BoundingBoxHelper.getBounds(LinearRing(geometries))

        with(fragment) {
            val position = binding.mapView.mapWindow.map.cameraPosition(
                Geometry.fromBoundingBox(bounds)
            )
            moveCamera(position.target, position.zoom - 0.8f, 0.5f)
        }

        // Returning true marks the tap as handled.
        return true
    }
}
