/*
 * Callbacks the barcode scanner's presenter drives after a scan or a screen lifecycle change.
 */
package ru.cynetro.petrovich.ui.scanners.barcode

import ru.cynetro.petrovich.data.model.PickupBase
import ru.cynetro.petrovich.data.model.Product
import ru.cynetro.petrovich.data.model.cart.CartTotals

/** The barcode scanner as its presenter sees it. */
interface BarcodeScannerView {
    fun showProgress()

    fun hideProgress()

    fun playBeep()

    fun showError(error: String)

    fun showScanError()

    fun updateBottomCart(cartTotals: CartTotals)

    fun restartScanning()

    fun pauseScanning()

    fun openCart()

    fun openProductDetails(product: Product)

    fun openPickupBaseNavigation(pickupBase: PickupBase)

    /**
     * True after a warehouse scan that found no pickup base; false when the user chose the order
     * search.
     */
    fun openSearchOrder(isErrorSearchByBarcode: Boolean)
}
