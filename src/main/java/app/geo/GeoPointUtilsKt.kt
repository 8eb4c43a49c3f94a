/*
 * Converts a GeoPoint to a mapkit Point, passing lat then lng.
 */
package app.geo

import com.yandex.mapkit.geometry.Point
import ru.cynetro.petrovich.commoncore.data.model.GeoPoint

fun GeoPoint.toPoint(): Point{
    return Point(this.lat, this.lng)
}
