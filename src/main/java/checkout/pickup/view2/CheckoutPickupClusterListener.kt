/*
 * Wires each cluster the map adds to the fragment: it registers the fragment's mapListener for
 * taps and sets an icon drawn from the cluster's size.
 */
package checkout.pickup.view2

class CheckoutPickupClusterListener(val fragment: ru.cynetro.petrovich.cart.presentation.checkout.pickup.map.CheckoutZalmeRoFragment) :
    com.yandex.mapkit.map.ClusterListener {

    override fun onClusterAdded(cluster: com.yandex.mapkit.map.Cluster) {
        with(fragment) {
            cluster.addClusterTapListener(mapListener)
            // We setup cluster appearance and tap handler in this method
            context?.let {
                cluster.appearance.setIcon(
                    ru.cynetro.petrovich.cart.presentation.checkout.pickup.map.providers.CheckoutPickupClusterImageProvider(
                        it,
                        cluster.size
                    )
                )
            }
        }
    }
}
