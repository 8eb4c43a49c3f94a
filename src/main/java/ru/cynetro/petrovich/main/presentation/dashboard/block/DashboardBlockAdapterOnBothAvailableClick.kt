/*
 * A no-op parameterless click callback, so invoking it has no effect.
 */
package ru.cynetro.petrovich.main.presentation.dashboard.block

object DashboardBlockAdapterOnBothAvailableClick: () -> Unit {
    override fun invoke() {
    }

}
