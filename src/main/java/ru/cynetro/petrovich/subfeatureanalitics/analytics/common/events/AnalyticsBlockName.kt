package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events

/**
 * Closed set of block identifiers, each exposing through paramName the string sent as an analytics
 * value; fixed blocks are singletons with constant strings, while Custom takes any name at
 * runtime.
 */
sealed class AnalyticsBlockName(val paramName: String) {
    data object ProductSpecialsSet: AnalyticsBlockName("product_specials_set")
    data object SpecialOffers: AnalyticsBlockName("special_offers")
    data object Kits: AnalyticsBlockName("kits")
    data object Estimates: AnalyticsBlockName("estimates")
    data object Reviews: AnalyticsBlockName("reviews")
    data object Questions: AnalyticsBlockName("questions")
    data object PhotoGalleryMain: AnalyticsBlockName("photo_gallery_main")
    data object BuyersPhotoGallery: AnalyticsBlockName("buyers_photo_gallery")
    data object BrandSlider: AnalyticsBlockName("brand_slider")
    data object LoyaltyOffer: AnalyticsBlockName("loyalty_offer")
    data object Orders: AnalyticsBlockName("orders")
    data object CategoriesList: AnalyticsBlockName("categories_list")
    /**
     * Custom passes name straight through, so Custom("kits") has the same paramName as Kits yet is
     * not equal to it.
     */
    data class Custom(val name: String) : AnalyticsBlockName(name)
}
