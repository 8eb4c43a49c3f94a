/*
 * Map camera settings: zoom level, centre point and visible bounds.
 */
package delivery.map

import ru.cynetro.petrovich.commoncore.data.model.GeoPoint
import ru.cynetro.petrovich.commoncore.data.model.MapBounds

class MapData(
    val zoom: Float,
    val centerCoordinates: GeoPoint,
    val mapBounds: MapBounds
)
