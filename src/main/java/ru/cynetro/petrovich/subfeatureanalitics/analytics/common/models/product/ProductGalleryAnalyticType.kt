package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.product

/**
 * Pairs the main and buyers' photo galleries with analytics parameter names.
 */
enum class ProductGalleryAnalyticType(val paramName: String) {
    PHOTO_GALLERY_MAIN("photo_gallery_main"),
    BUYERS_PHOTO_GALLERY("buyers_photo_gallery")
}
