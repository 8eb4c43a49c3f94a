/*
 * Reports a swipe in the main photo gallery slider through the fragment's swipe list helper,
 * tagged PhotoGalleryMain.
 */
package ru.cynetro.petrovich.catalog.presentation.product

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.AnalyticsBlockName

internal class PhotoGallerySwipeAction(private val fragment: ProductFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.swipeListHelper.trackSliderSwipes(AnalyticsBlockName.PhotoGalleryMain)
    }
}
