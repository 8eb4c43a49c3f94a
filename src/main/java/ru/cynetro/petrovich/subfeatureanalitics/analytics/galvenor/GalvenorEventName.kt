/*
 * Lists the operation names sent to the SDK. toString returns the stored text, so converting AUTH
 * to a string yields Mobile.AppAuthorization.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor

enum class GalvenorEventName(private val value: String) {
    REGISTRATION("Mobile.RegistrationInMobileApp"),
    AUTH("Mobile.AppAuthorization"),

    PRODUCT_VIEW("ProductViewPetrovichRu"),
    CATEGORY_VIEW("CategoryViewPetrovichRu"),

    SET_CART("SetCartItem"),
    ADD_TO_FAVORITES("AddToWishList"),
    REMOVE_FROM_FAVORITES("RemoveFromWishList"),
    CHANGE_CITY("ChangeCityInApp"),
    PROMO_VIEW("ViewStockPage"),
    CREATE_PRODUCT_REVIEW("OstavlenOtzyvOTovare"),

    SUBSCRIPTION_AVAILABILITY("subscriptionavailability");


    /**
     * String templates and concatenation use this value, not the constant's name.
     */
    override fun toString(): String {
        return value
    }
}
