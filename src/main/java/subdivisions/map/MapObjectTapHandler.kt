/*
 * Sends a tap on a map placemark to the fragment's view model as a subdivision selection.
 */
package subdivisions.map

import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.map.MapObjectTapListener
import ru.cynetro.petrovich.commoncore.data.model.subdivisions.Subdivision
import ru.cynetro.petrovich.service.presentation.services.subdivisions.map.SubdivisionsMapFragment

class MapObjectTapHandler (private val fragment: SubdivisionsMapFragment) :  MapObjectTapListener {

    //1. получить подразделение из MapObject
    //2. передать его обработчик выбора
    override fun onMapObjectTap(mapObject: MapObject, point: Point): Boolean {
        (mapObject.userData as? Subdivision)?.let { fragment.mapViewModel.selectSubdivision(it) }
        // The tap is always consumed, even when userData is not a Subdivision and nothing gets
        // selected.
        return true
    }
}
