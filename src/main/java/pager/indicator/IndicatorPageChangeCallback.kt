/*
 * Forwards ViewPager2 page events to a ScrollingPagerIndicator, turning the looping adapter's raw
 * positions into wrapped ones.
 */
package pager.indicator

import androidx.viewpager2.widget.ViewPager2
import app.viewholder.LoopingAdapter
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

class IndicatorPageChangeCallback(
    private val adapter: LoopingAdapter<*, *>,
    private val indicator: ScrollingPagerIndicator
) : ViewPager2.OnPageChangeCallback() {

    /**
     * Tracks whether the pager has settled; onPageSelected resets the dot count and position only
     * while this is true.
     */
    var isIdle = true

    override fun onPageScrollStateChanged(state: Int) {
        isIdle = state == ViewPager2.SCROLL_STATE_IDLE
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // The offset is clamped to 0..1 before it reaches the indicator; for example, 1.2 becomes
        // 1f and -0.1 becomes 0f.
        val offset = when {
            positionOffset < 0 -> 0f
            positionOffset > 1 -> 1f
            else -> positionOffset
        }
        val wrappedPosition = adapter.getWrappedPosition(position)
        indicator.onPageScrolled(wrappedPosition, offset)
    }

    override fun onPageSelected(position: Int) {
        if (isIdle) {
            indicator.setDotCount(adapter.rawItemCount)
            indicator.setCurrentPosition(adapter.getWrappedPosition(position))
        }
    }
}
