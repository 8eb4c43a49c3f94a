/*
 * A no-op callback taking a string and a barcode type, both ignored when invoked.
 */
package ru.cynetro.petrovich.main.presentation.dashboard.block

import ru.cynetro.petrovich.loyalty.data.model.LoyaltyBarcodeType

object DashboardBlockAdapterOnBarcodeClick:(String, LoyaltyBarcodeType) -> Unit {
    override fun invoke(p1: String, p2: LoyaltyBarcodeType) {
    }

}
