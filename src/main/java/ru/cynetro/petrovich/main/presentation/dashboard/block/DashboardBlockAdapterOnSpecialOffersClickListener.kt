/*
 * A parameterless click callback whose empty body makes each call a no-op.
 */
package ru.cynetro.petrovich.main.presentation.dashboard.block

object DashboardBlockAdapterOnSpecialOffersClickListener: () -> Unit {
    override fun invoke() {
    }

}
