package app.di.singleton

import android.net.Uri
import androidx.navigation.NavDeepLinkRequest
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand.DeepLinkCommand

/**
 * Each method only returns a DeepLinkCommand. Navigating with it is left to the caller.
 */
interface Requests {
    fun loadDefault(): DeepLinkCommand
    fun loadById(markId: Long): DeepLinkCommand
    fun loadHistory(): DeepLinkCommand
    fun loadRecent(): DeepLinkCommand
    fun loadFavorites(): DeepLinkCommand
    fun loadOrders(): DeepLinkCommand
    fun searchByText(text: String): DeepLinkCommand
    fun searchWithParams(catId :Long, idMan :Long, dbId :Long, keywords :String ):DeepLinkCommand

    fun loadNotifications(): DeepLinkCommand
    fun loadProfile(): DeepLinkCommand
    fun loadSettings(): DeepLinkCommand

    // The names the search's SearchRedirectHandler calls for a search's redirect, in its order: estimates, profile,
    // shops (the site's page), promos, a promo, services, the delivery calculator, orders, favourites, a web page
    fun searchToCatalogTab() = link("petrovich://profile/estimates")

    fun searchToEstimatesTab() = loadProfile()

    fun searchToProfileTab() = searchByText("https://shop.example/contacts/map-bases/")

    fun searchToSettings() = link("petrovich://app/promos")

    fun searchToPromoEntry(promoId: Long) = link("petrovich://app/promos/$promoId")

    fun searchToSche() = link("petrovich://app/services")

    fun searchToWebSbpCallback() = link("petrovich://app/delivery/calculator")

    fun searchToCrt() = loadOrders()

    fun searchToChk() = loadFavorites()

    fun searchToByQr(url: String) = searchByText(url)

    private fun link(uri: String) = DeepLinkCommand(NavDeepLinkRequest.Builder.fromUri(Uri.parse(uri)).build())
}
