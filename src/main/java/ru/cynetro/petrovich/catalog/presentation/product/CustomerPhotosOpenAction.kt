/*
 * Handles a tap on a customer photo: it logs a gallery-open analytics event of type
 * BUYERS_PHOTO_GALLERY, then opens the photos through the view model's review-photo handler.
 */
package ru.cynetro.petrovich.catalog.presentation.product

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.product.FbAmProductOpenGalleryEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.product.ProductGalleryAnalyticType
import ru.cynetro.petrovich.widgets.data.model.UploadedPhoto

class CustomerPhotosOpenAction(
    private val fragment: ProductFragment
) : (UploadedPhoto, List<UploadedPhoto>) -> Unit {
    override fun invoke(
        uploadedPhoto: UploadedPhoto,
        uploadedPhotoList: List<UploadedPhoto>
    ) {
        // The product name and code for the event are read from the view model's product details.
        ProductGalleryAnalyticType.BUYERS_PHOTO_GALLERY.let { type ->
            fragment.getViewModel().requireProductDetails()
                .run { FbAmProductOpenGalleryEvent(productName = title, productCode = code, type = type) }
                .let { fragment.analyticsManager.trackEvent(it) }
            fragment.getViewModel().run {
                // The review-photo handler is reused with a null state and a null review, so only
                // the tapped photo and the full photo list are supplied.
                onReviewPhotoClick(
                    uploadedPhotoList = uploadedPhotoList,
                    state = null,
                    review = null,
                    uploadedPhoto = uploadedPhoto
                )
            }
        }
    }
}
