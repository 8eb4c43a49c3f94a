/*
 * Describes a black shadow offset straight down by dy. For example, an alpha of 0.5 gives 127.5,
 * which truncates to 127.
 */
package ui.shadow

import android.graphics.Color
import androidx.core.graphics.ColorUtils

class ShadowStyle(dy: Float, radius: Float, alpha: Float) {

    val dx: Float = 0f
    val dy: Float = dy
    val radius: Float = radius
    val color: Int = ColorUtils.setAlphaComponent(Color.BLACK, (alpha * 255).toInt())
}
