/*
 * Tracks a product video view event with the current product's code and title, then asks the view
 * model to open the player for the tapped video.
 */
package ru.cynetro.petrovich.catalog.presentation.product

import ru.cynetro.petrovich.catalogcore.data.model.Video
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.product.FbAmProductVideoViewEvent

internal class VideoViewAction(private val fragment: ProductFragment) : (Video) -> Unit {
    override fun invoke(video: Video) {
        val details = fragment.viewModel.requireProductDetails()
        // The event carries only the product code and title, not any data about the video.
        fragment.analyticsManager.trackEvent(
            FbAmProductVideoViewEvent(
                productCode = details.code,
                productName = details.title,
            )
        )

        val vm = fragment.viewModel
        vm.openVideoPlayer(video)
    }
}
