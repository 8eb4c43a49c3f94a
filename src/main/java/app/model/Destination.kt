/*
 * Closed set of navigation targets: catalog sections and promos chosen by numeric id, fixed
 * screens as singletons, a web page by URL, and an Unsupported case.
 */
package app.model

sealed class Destination {
    data class Catalog(val sectionId: Long) :
        Destination()

    data class Promo(val promoId: Long) : Destination()
    data object Services : Destination()
    data object DeliveryCalculator : Destination()
    data object Profile : Destination()
    data object Orders : Destination()
    data object Favorites : Destination()
    data object Promos : Destination()
    data object Estimates : Destination()
    data object Shops : Destination()

    data object Unsupported : Destination()
    data class WebView(val url: String) : Destination()
}
