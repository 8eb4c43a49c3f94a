package ru.cynetro.petrovich.ui.pickupbasenavigation

import ru.cynetro.petrovich.data.model.PickupBase

/** The navigation through a pickup base's warehouses as its presenter sees it. */
interface PickupBaseNavigationView {
    fun openBarcodeScanner()

    fun closeScreen()

    fun showExitConfirmDialog()

    fun showScannerConfirmDialog()

    fun showLoading()

    fun hideLoading()

    fun onPickupBaseLoaded(pickupBase: PickupBase?)
}
