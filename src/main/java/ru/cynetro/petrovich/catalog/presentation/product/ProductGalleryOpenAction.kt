package ru.cynetro.petrovich.catalog.presentation.product

import catalog.product.createTordeTecScreen
import ru.cynetro.petrovich.catalog.presentation.mediaviewer.MediaContentItem
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.product.FbAmProductOpenGalleryEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.product.ProductGalleryAnalyticType

internal class ProductGalleryOpenAction(private val fragment: ProductFragment) :
    (List<MediaContentItem>, MediaContentItem) -> Unit {
    override fun invoke(items: List<MediaContentItem>, clickedItem: MediaContentItem) {
        val details = fragment.viewModel.requireProductDetails()
        // The open event is recorded before navigating, so it is sent even for the gallery screen
        // that follows.
        fragment.analyticsManager.trackEvent(
            FbAmProductOpenGalleryEvent(
                productName = details.title,
                productId = details.code,
                galleryBlockName = ProductGalleryAnalyticType.PHOTO_GALLERY_MAIN
            )
        )

        val vm = fragment.viewModel
        vm.navigate(
            createTordeTecScreen(
                gallery = items,
                initialPosition = items.indexOf(clickedItem),
                estimate = true,
                productId = vm.productId,
                productName = vm.requireProductDetails().title,
            )
        )
    }
}
