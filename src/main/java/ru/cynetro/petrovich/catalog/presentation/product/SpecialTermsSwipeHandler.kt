/*
 * Reports a swipe on the special-terms slider to analytics and hides any open special-term tooltip
 * popup.
 */
package ru.cynetro.petrovich.catalog.presentation.product

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.AnalyticsBlockName

class SpecialTermsSwipeHandler(private val fragment: ProductFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.swipeListHelper.trackSliderSwipes(AnalyticsBlockName.ProductSpecialsSet)
        fragment.hideSpecialTermTooltipPopupWindow()
    }
}
