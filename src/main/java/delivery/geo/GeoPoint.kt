/*
 * Converts a map point into the app's own GeoPoint, keeping latitude and longitude.
 */
package delivery.geo

import com.yandex.mapkit.geometry.Point
import ru.cynetro.petrovich.commoncore.data.model.GeoPoint

fun Point.toGeoPoint(): GeoPoint {
    return GeoPoint(this.latitude, this.longitude)
}
