/*
 * Forwards a slider swipe by passing the analytics block name to the helper's trackSliderSwipes.
 */
package ru.cynetro.petrovich.main.presentation.dashboard

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.AnalyticsBlockName
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.helpers.swipes.DashboardSwipeListHelper

class SliderSwipeAction(private val helper: DashboardSwipeListHelper) :
    (AnalyticsBlockName) -> Unit {
    override fun invoke(analyticsBlockName: AnalyticsBlockName) {
        helper.trackSliderSwipes(analyticsBlockName)
    }
}
