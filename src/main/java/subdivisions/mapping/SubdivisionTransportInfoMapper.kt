/*
 * Holds the transport mappers; its public colorMapper parses metro line colours for
 * SubdivisionsDataMapper.
 */
package subdivisions.mapping

import common.mapper.ColorParser

class SubdivisionTransportInfoMapper(
    private val variantsMapper: SubdivisionTransportVariantsMapper,
    private val transportTypeMapper: SubdivisionTransportTypeMapper,
    val colorMapper: ColorParser
)
