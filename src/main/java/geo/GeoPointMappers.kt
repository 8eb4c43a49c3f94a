/*
 * Converts a GeoPoint to a Google Maps LatLng with the same coordinates.
 */
package geo

import com.google.android.gms.maps.model.LatLng
import ru.cynetro.petrovich.commoncore.data.model.GeoPoint

fun GeoPoint.toLatLng(): LatLng {
    return LatLng(lat, lng)
}
