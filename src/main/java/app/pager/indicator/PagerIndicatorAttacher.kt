/*
 * Links a ScrollingPagerIndicator to a ViewPager2. attachToPager takes the pager's adapter, sets
 * the dot count and the starting dot, then registers an IndicatorDataObserver on the adapter and a
 * PagerIndicatorPageListener on the pager. detachFromPager unregisters both. The adapter and the
 * pager stay publicly readable so the page listener can read the latest item count.
 */
package app.pager.indicator

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.numeric.orZero
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

class PagerIndicatorAttacher : ScrollingPagerIndicator.PagerAttacher<Any> {
    var adapter: RecyclerView.Adapter<*>? = null
        private set

    var pager: ViewPager2? = null
        private set

    private var observer: IndicatorDataObserver? = null
        private set

    private var pageListener: PagerIndicatorPageListener? = null
        private set

    override fun detachFromPager() {
        observer?.let {
            adapter?.unregisterAdapterDataObserver(it)
        }

        pageListener?.let {
            pager?.unregisterOnPageChangeCallback(it)
        }
    }

    override fun attachToPager(indicator: ScrollingPagerIndicator, pager: Any) {
        val viewPager = pager as ViewPager2
        adapter = viewPager.adapter

        if (adapter == null) throw IllegalStateException("Set adapter before call attachToPager() method")

        this.pager = viewPager
        val count = adapter?.itemCount.orZero()
        indicator.setDotCount(count)

        // With 5 items, currentItem 3 stays 3 and 7 falls back to 0. Position 0 is kept even when
        // the count is 0.
        val position = if (viewPager.currentItem == 0 || (viewPager.currentItem < count && viewPager.currentItem >= 0)) {
            viewPager.currentItem
        } else {
            0
        }
        indicator.setCurrentPosition(position)
        observer = IndicatorDataObserver(indicator)
        // The observer and listener are kept in fields so detachFromPager can unregister exactly
        // these instances.
        adapter?.registerAdapterDataObserver(observer!!)
        pageListener = PagerIndicatorPageListener(indicator, this, viewPager)
        viewPager.registerOnPageChangeCallback(pageListener!!)
    }

}
