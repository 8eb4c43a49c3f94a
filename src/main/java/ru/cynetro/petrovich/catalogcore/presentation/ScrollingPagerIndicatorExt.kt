package ru.cynetro.petrovich.catalogcore.presentation

import androidx.viewpager2.widget.ViewPager2
import app.pager.indicator.PagerIndicatorAttacher
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

/**
 * Shows the pager's pages on the indicator through the given attacher, which follows the pager's
 * adapter and page changes.
 */
fun ScrollingPagerIndicator.attachWorkWithAdapter(pager: ViewPager2, pagerIndicatorAttacher: PagerIndicatorAttacher) {
    attachToPager(pager, pagerIndicatorAttacher)
}
