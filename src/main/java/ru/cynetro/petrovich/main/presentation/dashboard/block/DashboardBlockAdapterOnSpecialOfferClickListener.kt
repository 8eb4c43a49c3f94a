/*
 * A no-op callback taking an offer id and an index, both ignored.
 */
package ru.cynetro.petrovich.main.presentation.dashboard.block

object DashboardBlockAdapterOnSpecialOfferClickListener: (String,Int) -> Unit {
    override fun invoke(offerId: String, index: Int) {
    }

}
