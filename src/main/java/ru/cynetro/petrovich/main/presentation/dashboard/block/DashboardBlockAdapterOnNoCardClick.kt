/*
 * A parameterless click callback with an empty body, so invoking it does nothing.
 */
package ru.cynetro.petrovich.main.presentation.dashboard.block

object DashboardBlockAdapterOnNoCardClick: () -> Unit {
    override fun invoke() {
    }

}
