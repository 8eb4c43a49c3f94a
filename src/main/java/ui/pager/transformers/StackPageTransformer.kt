package ui.pager.transformers

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.pow

class StackPageTransformer(
    private val stackOffset: Int,
    private val stackSize: Int,
    private val onTransformPageListener: (View, Float) -> Unit
) :
    ViewPager2.PageTransformer {
    /**
     * Each stack level shrinks by this step. The base scale for level 1 is 0.95 and for level 2 is
     * 0.90.
     */
    private val scaleStep = 0.050000012f

    init {
        // With stackSize 1, stackSize - 1 is 0, so every page at a position above 0 falls to the
        // hidden branch.
        require(stackSize >= 1) { "Stack Size value must be greater than 1" }
    }

    override fun transformPage(page: View, position: Float) {
        onTransformPageListener(page, position)

        with(page) {
            val width = width

            // A more negative position gives a higher elevation, so front pages draw above the
            // pages stacked behind them.
            elevation = -position

            when {
                // Для страниц с позицией не больше -1
                position <= -1 -> {
                    alpha = 1f
                }
                // Для страниц с позицией больше -1 и меньше или равной 0
                position <= 0 -> {
                    alpha = 1f

                    translationX = 0f
                    translationY = 0f

                    scaleX = 1f
                    scaleY = 1f
                }
                // Для страниц шаг больше 0 и меньше или равен размеру стека минус 1
                position <= stackSize - 1 -> {
                    alpha = 1f

                    // This cancels the pager's own horizontal shift so stacked pages sit under the
                    // current one, moved down by stackOffset per position. For example, position
                    // 1.5 with offset 20 gives 30 px.
                    translationX = -position * width
                    translationY = position * stackOffset

                    /*
                    Для каждой страницы изменение скейла рассчитывается
                    исходя из порядка отображения

                    Функция безье двух точек
                    baseSx = 1 - scaleStep * level
                    sx = fx[par](x, y) =
                    = (1 − x) ^ 3 * baseSx +
                    + 3 * (1 - x) ^ 2 * x * baseSx +
                    + 3 * (1 - x) * x ^ 2 * (1 − scaleStep * (level + 1)) +
                    + x ^ 3 * (1 − scaleStep * (level + 1))

                     */
                    (0 until stackSize).forEach { level ->
                        if (0f < position - level && position - level <= 1) {
                            // Only the level where position lies in (level, level + 1] applies.
                            // The cubic repeats its end values, easing from baseSx to nextSx. At
                            // position 1.5 the level is 1 and t is 0.5, so the scale is 0.925.
                            val baseSx = 1 - scaleStep * level
                            val nextSx = 1 - (scaleStep * (level + 1))

                            val scaleX = ((1 - (position - level)
                                    ).pow(3) * baseSx
                                    + 3 * (1 - (position - level)).pow(2) * (position - level) * baseSx
                                    + 3 * (1 - (position - level)) * (position - level).pow(2) * nextSx
                                    + (position - level).pow(3) * nextSx
                                    )

                            this.scaleX = scaleX
                            this.scaleY = scaleX
                        }
                    }
                }
                else -> {
                    translationX = -position * width
                    translationY = position * stackOffset

                    // Pages beyond the stack are hidden but keep the same offset formula, so their
                    // placement stays continuous at the boundary.
                    alpha = 0f
                }
            }
        }
    }
}
