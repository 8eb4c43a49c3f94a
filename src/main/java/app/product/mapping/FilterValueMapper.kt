/*
 * Holds the ColorParser that FilterMapper2 uses to parse filter value colors.
 */
package app.product.mapping

import common.mapper.ColorParser

class FilterValueMapper(
    val colorMapper: ColorParser
)
