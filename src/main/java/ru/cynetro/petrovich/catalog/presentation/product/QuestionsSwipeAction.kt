/*
 * Records a slider swipe on the questions block through the fragment's swipe helper, tagged
 * Questions.
 */
package ru.cynetro.petrovich.catalog.presentation.product

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.AnalyticsBlockName

internal class QuestionsSwipeAction(private val fragment: ProductFragment) : () -> Unit {
    override fun invoke() = fragment.swipeListHelper.trackSliderSwipes(AnalyticsBlockName.Questions)
}
