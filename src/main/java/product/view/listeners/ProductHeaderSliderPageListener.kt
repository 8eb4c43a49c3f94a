/*
 * Keeps the page indicator in step with the slider. Each selected page is compared with the one
 * stored in currentPosition, the dots are moved forward or back, and the new position is stored.
 * The tooltip popup is hidden first, even when the call returns early.
 */
package product.view.listeners

import androidx.viewpager2.widget.ViewPager2
import ru.cynetro.petrovich.catalog.presentation.product.views.ProductHeaderSliderView

/**
 * Moves the page indicator of [ProductHeaderSliderView] along with the selected slider page.
 */
internal class ProductHeaderSliderPageListener(
    private val view: ProductHeaderSliderView
) : ViewPager2.OnPageChangeCallback() {

    var currentPosition: Int = 0

    override fun onPageSelected(position: Int) {
        view.hideSberTooltipPopupWindow()

        val indicator = view.binding.pageIndicator
        val count = indicator.count
        val currentPosition = currentPosition
        // Returning here leaves currentPosition unchanged; with count 0 the divisions below would
        // divide by zero.
        if (position == currentPosition || count == 0) {
            return
        }

        // Positions are grouped in blocks of count. For example, with count 4, moving from 3 to 4
        // crosses from block 0 to block 1, so the indicator steps back 3 times instead of
        // advancing.
        val newPage = position / count
        val oldPage = currentPosition / count
        if (newPage == oldPage) {
            if (currentPosition < position) {
                indicator.advance()
            } else {
                indicator.movePrevious()
                indicator.animateDots()
            }
        } else {
            if (newPage > oldPage) {
                repeat(count - 1) {
                    indicator.movePrevious()
                    indicator.animateDots()
                }
            } else {
                repeat(count - 1) {
                    indicator.advance()
                }
            }
        }
        this.currentPosition = position
    }
}
