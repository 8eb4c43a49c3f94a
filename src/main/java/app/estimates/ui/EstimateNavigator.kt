/*
 * Declares the navigation targets the estimates screens use.
 */
package app.estimates.ui

import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.estimatescore.data.model.ListedEstimate
import ru.cynetro.petrovich.loyalty.data.model.LoyaltyBarcodeType

/**
 * Each method builds and returns a DeepLinkCommand rather than navigating itself, so the caller
 * decides when to issue the command. Arguments such as the estimate, URL or barcode and its type
 * determine which destination the command describes.
 */
interface EstimateNavigator {
    fun openEstimates(): NavigationCommand.DeepLinkCommand

    fun openEstimate(estimate: ListedEstimate): NavigationCommand.DeepLinkCommand

    fun openStores(): NavigationCommand.DeepLinkCommand

    fun openProfile(): NavigationCommand.DeepLinkCommand

    fun openLogin(open: Boolean): NavigationCommand.DeepLinkCommand

    fun openWebPage(url: String): NavigationCommand.DeepLinkCommand

    fun openLoyaltyCard(): NavigationCommand.DeepLinkCommand

    fun openLoyaltyBarcode(barcode: String, type: LoyaltyBarcodeType): NavigationCommand.DeepLinkCommand

    fun openScoreHistory(): NavigationCommand.DeepLinkCommand
}
