/*
 * Callback that reports swipes on the reviews slider to the fragment's swipe tracking helper under
 * the reviews analytics block.
 */
package ru.cynetro.petrovich.catalog.presentation.product

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.AnalyticsBlockName

class ReviewsSliderSwipeHandler(private val fragment: ProductFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.swipeListHelper.trackSliderSwipes(AnalyticsBlockName.Reviews)
    }
}
