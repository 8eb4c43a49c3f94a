/*
 * Zooms the map onto a tapped cluster by fitting a camera position to the bounding box of the
 * cluster's placemarks.
 */
package subdivisions.map

import com.yandex.mapkit.geometry.BoundingBoxHelper
import com.yandex.mapkit.geometry.Geometry
import com.yandex.mapkit.geometry.LinearRing
import com.yandex.mapkit.map.Cluster
import com.yandex.mapkit.map.ClusterTapListener
import ru.cynetro.petrovich.service.presentation.services.subdivisions.map.SubdivisionsMapFragment

/*
 * При нажатии на кластер - увеличить карту
 * до размеров кластера
 */
class ClusterTapHandler (private val fragment: SubdivisionsMapFragment):
    ClusterTapListener {

    override fun onClusterTap(cluster: Cluster): Boolean {
        val geometryList = cluster.placemarks.map { it.geometry }
        val bounds = Geometry.fromBoundingBox(BoundingBoxHelper.getBounds(LinearRing(geometryList)))
        val p = fragment.binding.mapView.mapWindow.map.cameraPosition(bounds)
        // The zoom is lowered by 0.8, which backs the camera out a little from the exact fit. 0.5
        // goes to moveMapTo as its third argument, and returning true marks the tap as consumed.
        fragment.moveMapTo(p.target, p.zoom - 0.8f, 0.5f)
        return true
    }
}
