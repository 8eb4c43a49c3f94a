/*
 * Converts coordinates between the API GeoPoint2 and the domain GeoPoint, copying latitude and
 * longitude unchanged in both directions.
 */
package common.mapper

class GeoPointMapper {
  fun toGeoPoint(apiPoint: api.promo.GeoPoint2?): ru.cynetro.petrovich.commoncore.data.model.GeoPoint {
    // A null point or null coordinate becomes 0.0.
    val lat : Double = apiPoint?.latitude ?: 0.0
    val lng : Double = apiPoint?.longitude ?: 0.0
    return ru.cynetro.petrovich.commoncore.data.model.GeoPoint(lat, lng)
  }

  fun fromGeoPoint(geoPoint: ru.cynetro.petrovich.commoncore.data.model.GeoPoint): api.promo.GeoPoint2  {
    val latitude: Double = geoPoint.lat
    val longitude: Double = geoPoint.lng
    return api.promo.GeoPoint2(latitude, longitude)
  }
}
