package ru.cynetro.petrovich.main.presentation.dashboard

import androidx.viewpager2.widget.ViewPager2
import app.viewholder.LoopingAdapter

class BindBannerAction(private val fragment: DashboardFragment) :
    () -> Unit {
    override fun invoke() {
        val viewPagerBanner: ViewPager2 = fragment.binding.viewPagerBanner
        val adapter = viewPagerBanner.adapter as? LoopingAdapter<*, *>
        // Recenters only while still on position 0, so a rebind keeps the page the user scrolled
        // to.
        if (adapter != null && adapter.itemCount != 0 && viewPagerBanner.currentItem == 0) {
            // Jump to the middle of the looped list, aligned to the start of a full cycle
            val start = (adapter.itemCount / 2 / adapter.rawItemCount) * adapter.rawItemCount
            // E.g. 1000 items, 3 raw: 1000/2/3=166, times 3 gives 498; jumps without animation.
            viewPagerBanner.setCurrentItem(start, false)
        }
        fragment.binding.scrollingIndicator.reattach()
        fragment.restartBannerTimer()
    }
}
