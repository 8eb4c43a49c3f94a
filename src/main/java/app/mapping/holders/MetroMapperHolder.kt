/*
 * Groups a ColorMapperHolder and a GeoPointMapper into one object.
 */
package app.mapping.holders

import common.mapper.GeoPointMapper

class MetroMapperHolder(val metroNearestMapper: ColorMapperHolder, val geoPointMapper: GeoPointMapper)
