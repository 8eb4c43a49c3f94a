/*
 * Turns an optional redirect destination from the search screen into a navigation command and
 * navigates with it. A null destination, or a subtype not listed, returns early with no side
 * effects. Catalog builds a directions command carrying its section id and the fragment's estimate
 * id. Each other listed subtype maps to a method of the view model's outDestinations, and Promo
 * and WebView pass their promo id or url.
 */
package ru.cynetro.petrovich.catalog.presentation.search

import app.di.singleton.ToCatalogAction
import app.model.Destination
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand

internal class SearchRedirectHandler(
    private val model: CatalogSearchViewModel,
    private val fragment: CatalogSearchFragment
) : (Destination?) -> Unit {
    override fun invoke(redirectToTab: Destination?) {
        val redirect = redirectToTab ?: return
        val estimateId = fragment.estimateId

        val destination = when (redirect) {
            is Destination.Catalog -> NavigationCommand.DirectionsCommand(
                ToCatalogAction(redirect.sectionId, null, estimateId, null, null, null),
                null
            )
            is Destination.Estimates -> model.outDestinations.searchToCatalogTab()
            is Destination.Profile -> model.outDestinations.searchToEstimatesTab()
            is Destination.Shops -> model.outDestinations.searchToProfileTab()
            is Destination.Promos -> model.outDestinations.searchToSettings()
            is Destination.Promo -> model.outDestinations.searchToPromoEntry(redirect.promoId)
            is Destination.Services -> model.outDestinations.searchToSche()
            is Destination.DeliveryCalculator -> model.outDestinations.searchToWebSbpCallback()
            is Destination.Orders -> model.outDestinations.searchToCrt()
            is Destination.Favorites -> model.outDestinations.searchToChk()
            is Destination.WebView -> model.outDestinations.searchToByQr(redirect.url)
            else -> return
        }

        // Set only once a destination has been resolved, and before navigate is called.
        model.redirectPending.value = true

        model.navigate(destination)
    }
}
