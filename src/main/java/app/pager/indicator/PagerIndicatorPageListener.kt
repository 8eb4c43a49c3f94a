/*
 * Passes ViewPager2 page events to the indicator. Scroll progress is clamped into 0 to 1 before it
 * is forwarded. A page selection refreshes the dot count from the attacher's adapter and sets the
 * current dot, but only while the pager is idle.
 */
package app.pager.indicator

import androidx.viewpager2.widget.ViewPager2
import app.numeric.orZero
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

class PagerIndicatorPageListener(
    private val indicator: ScrollingPagerIndicator,
    private val attacher: PagerIndicatorAttacher,
    private val pager: ViewPager2
) : ViewPager2.OnPageChangeCallback() {

    /**
     * Starts as true, so a selection that comes before any scroll-state callback still refreshes
     * the dots.
     */
    private var isIdle = true

    override fun onPageScrollStateChanged(state: Int) {
        isIdle = (state == ViewPager2.SCROLL_STATE_IDLE)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        val clampedOffset = when {
            positionOffset < 0f -> 0F
            positionOffset > 1f -> 1F
            else -> positionOffset
        }

        indicator.onPageScrolled(position, clampedOffset)
    }

    override fun onPageSelected(position: Int) {
        if (isIdle) {
            val currentItemCount = attacher.adapter?.itemCount.orZero()
            indicator.setDotCount(currentItemCount)
            indicator.setCurrentPosition(pager.currentItem)
        }
    }

}
