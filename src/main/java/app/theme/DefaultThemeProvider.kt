package app.theme

import N9.N_2
import N9.i0_2
import S9.o_2
import U9.a_2
import U9.b_2

/**
 * Values are fixed at construction; each getter returns the same instance every time.
 */
class DefaultThemeProvider : ThemeProvider {
    private val colors: a_2 = N_2.b
    private val typography: i0_2 = o_2.a
    private val shapes: b_2 = N_2.a

    override fun getTypography() = typography

    override fun getColors(): a_2 = colors
}
