/*
 * A parameterless callback with an empty body, so invoking it does nothing.
 */
package ru.cynetro.petrovich.main.presentation.dashboard.block

object DashboardBlockAdapterOnShowAllOrdersClick: () -> Unit {
    override fun invoke() {
    }

}
