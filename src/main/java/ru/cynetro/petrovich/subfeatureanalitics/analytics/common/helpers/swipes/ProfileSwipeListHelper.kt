/*
 * Tracks slider swipes on the profile screen by reusing the base helper's once-per-block logic;
 * only the event to build for a swiped block, FbAmProfilePromoSwipeEvent, is supplied here.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.helpers.swipes

import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.AnalyticsBlockName
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.profile.FbAmProfilePromoSwipeEvent

/**
 * Хелпер для отправки события свайпа по слайдеру на ProfileScreen
 */
class ProfileSwipeListHelper(
    override val analyticsManager: AnalyticsManager
) : SwipeListEventHelper() {
    override fun getEvent(block: AnalyticsBlockName) = FbAmProfilePromoSwipeEvent(block)
}
