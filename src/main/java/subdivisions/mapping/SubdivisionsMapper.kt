/*
 * Bundles subdivision mappers; SubdivisionsDataMapper uses its public type, geo-point and
 * transport mappers for each subdivision.
 */
package subdivisions.mapping

import common.mapper.GeoPointMapper

class SubdivisionsMapper(
    val typeMapper: SubdivisionTypeMapper,
    val geoPointMapper: GeoPointMapper,
    private val timeLoadMapper: SubdivisionTimeLoadMapper,
    val transportInfoMapper: SubdivisionTransportInfoMapper
)
