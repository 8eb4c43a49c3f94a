/*
 * Feeds each animation frame's value into one PageIndicator dot size and redraws it.
 */
package app.ui.pageindicator

import android.animation.ValueAnimator
import ru.cynetro.petrovich.commonui.presentation.views.pageindicator.PageIndicator

class DotAnimationUpdateListener(
    val pageIndicator: PageIndicator,
    val dotIndex: Int
): ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must produce Int values; any other type fails this cast.
        pageIndicator.dotSizes[dotIndex] = animation.animatedValue as Int
        pageIndicator.invalidate()
    }
}
