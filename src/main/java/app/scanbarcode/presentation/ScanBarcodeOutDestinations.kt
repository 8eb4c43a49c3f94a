/*
 * Declares how the barcode scan screen gets the deep link to a product's details.
 */
package app.scanbarcode.presentation

import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand

interface ScanBarcodeOutDestinations {
    fun productDetailsDestination(offerServerId: Long, productId: Long): NavigationCommand.DeepLinkCommand
}
