/*
 * Records a slider swipe on the kits block through the fragment's swipe helper, tagged with the
 * Kits analytics block name.
 */
package ru.cynetro.petrovich.catalog.presentation.product

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.AnalyticsBlockName

internal class KitsSliderSwipeAction(private val fragment: ProductFragment) : () -> Unit {
    override fun invoke() = fragment.swipeListHelper.trackSliderSwipes(AnalyticsBlockName.Kits)
}
