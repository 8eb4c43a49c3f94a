/*
 * A no-op parameterless callback, so calls to it return immediately.
 */
package ru.cynetro.petrovich.main.presentation.dashboard.block

object DashboardBlockAdapterOnUbCardClick: () -> Unit {
    override fun invoke() {
    }

}
