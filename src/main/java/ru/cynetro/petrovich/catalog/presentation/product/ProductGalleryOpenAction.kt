/*
 * Logs a gallery-open analytics event, then navigates to the media screen that TordeTecFactory
 * builds, starting at the tapped item.
 */
package ru.cynetro.petrovich.catalog.presentation.product

import catalog.product.TordeTecFactory
import ru.cynetro.petrovich.catalog.presentation.mediaviewer.MediaContentItem
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.product.FbAmProductOpenGalleryEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.product.ProductGalleryAnalyticType

internal class ProductGalleryOpenAction(private val fragment: ProductFragment) :
    (List<MediaContentItem>, MediaContentItem) -> Unit {
    override fun invoke(items: List<MediaContentItem>, clickedItem: MediaContentItem) {
        // The product details give the event its title and code, and are read again for the
        // screen's productName.
        val details = fragment.viewModel.requireProductDetails()
        fragment.analyticsManager.trackEvent(
            FbAmProductOpenGalleryEvent(
                productName = details.title,
                productCode = details.code,
                type = ProductGalleryAnalyticType.PHOTO_GALLERY_MAIN
            )
        )

        val vm = fragment.viewModel
        // The start position comes from indexOf, which finds the first equal item. Tapping the
        // third of five gives 2, equal items start at the earliest copy, and an item not in the
        // list gives -1.
        vm.navigate(
            TordeTecFactory.createTordeTecScreen(
                items = items,
                selectedMediaPos = items.indexOf(clickedItem),
                flagForShowImages = true,
                productId = vm.productId,
                productName = vm.requireProductDetails().title,
            )
        )
    }
}
