/*
 * MapKit calls this as each cluster is created. It hooks the cluster to the fragment's shared tap
 * listener and sets an icon sized by its placemark count.
 */
package subdivisions.map

import com.yandex.mapkit.map.Cluster
import com.yandex.mapkit.map.ClusterListener
import ru.cynetro.petrovich.service.presentation.services.subdivisions.map.ClusterImageProvider
import ru.cynetro.petrovich.service.presentation.services.subdivisions.map.SubdivisionsMapFragment

class ClusterAddedHandler (private val fragment: SubdivisionsMapFragment) :
    ClusterListener {
    override fun onClusterAdded(cluster: Cluster) {
        cluster.addClusterTapListener(fragment.clusterTapListener)
        // The icon is skipped while the fragment has no context.
        fragment.context?.let {
            cluster.appearance.setIcon(
                ClusterImageProvider(it, cluster.size)
            )
        }
    }
}
