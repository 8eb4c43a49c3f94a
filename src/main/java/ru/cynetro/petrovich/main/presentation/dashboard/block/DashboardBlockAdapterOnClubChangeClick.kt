/*
 * A no-op parameterless callback, so calling it changes no state.
 */
package ru.cynetro.petrovich.main.presentation.dashboard.block

object DashboardBlockAdapterOnClubChangeClick: () -> Unit {
    override fun invoke() {
    }

}
