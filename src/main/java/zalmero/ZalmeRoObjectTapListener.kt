/*
 * Selects a pickup subdivision in the fragment's view model when its map object is tapped.
 */
package zalmero

import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.map.MapObjectTapListener
import ru.cynetro.petrovich.catalog.presentation.product.pickup.map.ProductZalmeRoFragment
import ru.cynetro.petrovich.catalogcore.data.model.ProductPickupSubdivision

internal class ZalmeRoObjectTapListener(

    private val fragment : ProductZalmeRoFragment
) : MapObjectTapListener {

    override fun onMapObjectTap(
        mapObject: MapObject,
        point: Point
    ): Boolean {
        // Objects whose userData is not a ProductPickupSubdivision do nothing, yet true is still
        // returned, so every tap counts as handled.
        when (val data = mapObject.userData) {
            is ProductPickupSubdivision -> {
                fragment.viewModel.selectSubdivision(data)
            }
        }

        return true
    }
}
