/*
 * Builds MapBounds from an API GeoBox through GeoPointMapper, with the lower corner as south-west
 * and the upper corner as north-east.
 */
package common.mapper

class MapBoundsMapper(private val geoPointMapper: GeoPointMapper) {
  fun toMapBounds(geoBox: api.promo.GeoBox?): ru.cynetro.petrovich.commoncore.data.model.MapBounds {
    // A null box gives both corners at (0.0, 0.0).
    val southWest = geoPointMapper.toGeoPoint(geoBox?.getLowerCorner())
    val northEast = geoPointMapper.toGeoPoint(geoBox?.getUpperCorner())
    return ru.cynetro.petrovich.commoncore.data.model.MapBounds(southWest, northEast)
  }
}
