/*
 * Mirrors ViewPager2 page changes onto a PageIndicator by tracking the previous position.
 */
package app.ui.pageindicator

import androidx.viewpager2.widget.ViewPager2
import ru.cynetro.petrovich.commonui.presentation.views.pageindicator.PageIndicator

class PageChangeListener(
    val indicator: PageIndicator
): ViewPager2.OnPageChangeCallback() {

    var previousPosition: Int = 0

    override fun onPageSelected(position: Int) {
        // Same page: nothing happens; higher position: advance; lower position: step the model
        // back, if there is one, and reanimate the dots.
        if (position != previousPosition) {
            if (previousPosition < position) indicator.advance()
            else {
                indicator.model?.also {
                    it.movePrevious()
                }
                indicator.animateDots()
            }
        }
        previousPosition = position
    }
}
