package dashboard

import android.net.Uri
import androidx.navigation.NavDeepLinkRequest
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.loyalty.data.model.LoyaltyBarcodeType
import ru.cynetro.petrovich.orderscore.data.model.Order

/**
 * Every destination is returned as a NavigationCommand.DeepLinkCommand, so dashboard navigation
 * shares one command type.
 */
interface DashboardRouter {
    fun openCatalog(): NavigationCommand.DeepLinkCommand

    /**
     * initialBrands may be null, while initialLabelId must always be supplied.
     */
    fun openProductList(
        categoryId: Long,
        title: String,
        initialBrands: String?,
        initialLabelId: Long
    ): NavigationCommand.DeepLinkCommand

    fun openProduct(productId: Long): NavigationCommand.DeepLinkCommand

    /**
     * url is nullable here, unlike the ids and strings taken by the other methods.
     */
    fun openWebPage(url: String?): NavigationCommand.DeepLinkCommand

    fun openCategory(categoryId: Long): NavigationCommand.DeepLinkCommand

    fun openSearch(initialPhrase: String): NavigationCommand.DeepLinkCommand

    fun openCart(): NavigationCommand.DeepLinkCommand

    fun openFavorites(): NavigationCommand.DeepLinkCommand

    fun openProfile(): NavigationCommand.DeepLinkCommand

    fun openSettings(): NavigationCommand.DeepLinkCommand

    fun openLogin(): NavigationCommand.DeepLinkCommand

    fun openHome(): NavigationCommand.DeepLinkCommand

    fun openOrders(): NavigationCommand.DeepLinkCommand

    fun openOrderDetails(order: Order): NavigationCommand.DeepLinkCommand

    fun openLoyaltyBarcode(barcode: String, barcodeType: LoyaltyBarcodeType): NavigationCommand.DeepLinkCommand

    // The names the dashboard's click handlers call
    fun ordersDestination() = openOrders()

    fun orderDetailsDestination(order: Order) = openOrderDetails(order)

    fun toSection(sectionId: Long) = openCategory(sectionId)

    fun toProduct(code: Long, promoId: String, extra: String?, categoryId: Long) = openProduct(code)

    fun searchVoiceDestination() = openSearch("")

    fun toFirstBlockScreen() = openSearch("")

    // The bonus card shows the member's coupons: its tap opens them (the loyalty graph's link)
    fun toSecondBlockScreen() = link("petrovich://loyalty/coupons?isUserInLoyaltyProgram=true")

    fun toThirdBlockScreen() = link("petrovich://app/promos")

    fun clubDestination() = openProfile()

    // The cards are shown in the profile
    fun loyaltyCardsDestination() = openProfile()

    // A programme is chosen on its own screen (the loyalty graph's link)
    fun loyaltyTransferDestination() = link("petrovich://loyalty/choose")

    // The club card's "change": its number and PIN on the add-card screen, the number filled in
    fun loyaltyDestination(cardNumber: String?) =
        link("petrovich://loyalty/card/add" + (cardNumber?.let { "?cardNumber=" + Uri.encode(it) } ?: ""))

    fun loyaltyBarcodeDestination(cardNumber: String, type: LoyaltyBarcodeType) = openLoyaltyBarcode(cardNumber, type)

    private fun link(uri: String) =
        NavigationCommand.DeepLinkCommand(NavDeepLinkRequest.Builder.fromUri(Uri.parse(uri)).build())
}
