package app.theme

import N9.i0_2
import U9.a_2

/**
 * Source of the typography and color values used for theming.
 */
interface ThemeProvider {
    fun getTypography(): i0_2
    fun getColors(): a_2
}
