/*
 * Sends a swipe event at most once per slider block until clear() is called; subclasses provide
 * the analytics manager and the event built for each block.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.helpers.swipes

import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.AnalyticsBlockName
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent

/**
 * Хелпер для отправки события свайпа по слайдерам
 */
abstract class SwipeListEventHelper {
    abstract val analyticsManager: AnalyticsManager
    abstract fun getEvent(block: AnalyticsBlockName): BaseFireBaseAndAppMetricaEvent
    /**
     * Blocks already reported; this set persists across calls and is emptied only by clear().
     */
    private val analyticsBlocksSwiped: MutableSet<AnalyticsBlockName> = mutableSetOf()

    fun clear() {
        analyticsBlocksSwiped.clear()
    }

    fun trackSliderSwipes(block: AnalyticsBlockName) {
        // A repeat swipe on a block that was already reported returns here, so it sends nothing.
        if (analyticsBlocksSwiped.contains(block)) return
        val event = getEvent(block)
        analyticsManager.trackEvent(event)
        // The block is marked only after trackEvent returns, so a throwing call leaves it
        // unmarked.
        analyticsBlocksSwiped.add(block)
    }
}
