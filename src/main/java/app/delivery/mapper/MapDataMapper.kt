package app.delivery.mapper

import common.mapper.GeoPointMapper
import common.mapper.MapBoundsMapper
import delivery.map.MapData
import delivery.settings.MapData as SettingsMapData

/**
 * map always returns a MapData, even for null input. Nested nulls go on to the point and bounds
 * mappers.
 */
class MapDataMapper(
        val geoPointMapper: GeoPointMapper,
        val mapBoundsMapper: MapBoundsMapper
) {
    // Center and bounds are always mapped, also when no settings are given; zoom falls back to 1.
    fun map(e: SettingsMapData?): MapData =
            MapData(
                    zoom = e?.mapZoom ?: 1f,
                    centerCoordinates = geoPointMapper.toGeoPoint(e?.mapCenter),
                    mapBounds = mapBoundsMapper.toMapBounds(e?.mapBounds)
            )
}
