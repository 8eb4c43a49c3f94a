/*
 * Reports a swipe in the buyers' photo gallery slider through the fragment's swipe list helper,
 * tagged BuyersPhotoGallery.
 */
package ru.cynetro.petrovich.catalog.presentation.product

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.AnalyticsBlockName

internal class CustomerPhotosSwipeAction(private val fragment: ProductFragment) : () -> Unit {
    override fun invoke() {
        fragment.swipeListHelper.trackSliderSwipes(AnalyticsBlockName.BuyersPhotoGallery)
    }
}
