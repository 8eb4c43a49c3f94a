/*
 * Binds a ScrollingPagerIndicator to a ViewPager2 whose adapter is a LoopingAdapter. attachToPager
 * seeds the dot count and current position, then registers a data observer on the adapter and a
 * page callback on the pager, and detachFromPager unregisters both.
 */
package pager.indicator

import androidx.viewpager2.widget.ViewPager2
import app.viewholder.LoopingAdapter
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

class ViewPagerIndicatorAttacher : ScrollingPagerIndicator.PagerAttacher<ViewPager2> {

    private var pager: ViewPager2? = null
    private var callback: IndicatorPageChangeCallback? = null
    private var observedAdapter: LoopingAdapter<*, *>? = null
    private var dataObserver: IndicatorDataObserver? = null

    /**
     * Does nothing if attachToPager never ran, because all fields start null.
     */
    override fun detachFromPager() {
        callback?.let { pager?.unregisterOnPageChangeCallback(it) }
        dataObserver?.let { observedAdapter?.unregisterAdapterDataObserver(it) }
        dataObserver = null
        observedAdapter = null
    }

    override fun attachToPager(indicator: ScrollingPagerIndicator, pager: ViewPager2) {
        // The adapter must be set and must be looping before attach, or check throws
        // IllegalStateException.
        val adapter = pager.adapter
        checkNotNull(adapter) {
            "Set adapter before call attachToPager() method"
        }
        check(adapter is LoopingAdapter<*, *>) {
            "ViewPager2InfinityAttacher can only be used with a BaseInfiniteListAdapter"
        }
        this.pager = pager
        // Seeding before registering means the indicator shows the right dots before the first
        // page event arrives.
        indicator.setDotCount(adapter.rawItemCount)
        indicator.setCurrentPosition(adapter.getWrappedPosition(pager.currentItem))
        IndicatorDataObserver(indicator).also {
            dataObserver = it
            // The adapter is remembered so that detach unregisters from that same adapter even if
            // the pager later gets a new one.
            observedAdapter = adapter
            adapter.registerAdapterDataObserver(it)
        }
        IndicatorPageChangeCallback(adapter, indicator).apply {
            callback = this
            pager.registerOnPageChangeCallback(this)
        }
    }
}
