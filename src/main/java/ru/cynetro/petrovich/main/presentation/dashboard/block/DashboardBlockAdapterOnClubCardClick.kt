/*
 * A parameterless click callback whose invocation does nothing at all.
 */
package ru.cynetro.petrovich.main.presentation.dashboard.block

object DashboardBlockAdapterOnClubCardClick: () -> Unit {
    override fun invoke() {
    }

}
