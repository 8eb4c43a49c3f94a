/*
 * When the map adds a cluster, attaches the fragment's mapListener for taps and sets an icon built
 * from the cluster's size.
 */
package zalmero

import com.yandex.mapkit.map.Cluster
import com.yandex.mapkit.map.ClusterListener
import ru.cynetro.petrovich.catalog.presentation.product.pickup.map.ClusterImageProvider
import ru.cynetro.petrovich.catalog.presentation.product.pickup.map.ProductZalmeRoFragment

internal class PickupClusterListener(
    private val fragment: ProductZalmeRoFragment) : ClusterListener {

    override fun onClusterAdded(cluster: Cluster) {
        cluster.addClusterTapListener(fragment.mapListener)
        // The icon is set only while the fragment has a context; the tap listener is attached
        // either way.
        fragment.context?.let {
            cluster.appearance.setIcon(ClusterImageProvider(it, cluster.size))
        }
    }
}
