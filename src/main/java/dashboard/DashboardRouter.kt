package dashboard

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
}
