/*
 * Holds a single ColorParser under the name colorMapper.
 */
package app.mapping.holders

import common.mapper.ColorParser

class ColorMapperHolder(
    val colorMapper: ColorParser
)
