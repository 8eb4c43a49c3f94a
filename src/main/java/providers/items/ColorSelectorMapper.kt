package providers.items

import common.mapper.ColorParser

/**
 * Keeps a ColorParser privately and declares no members of its own.
 */
class ColorSelectorMapper(
    private val colorMapper: ColorParser
)
