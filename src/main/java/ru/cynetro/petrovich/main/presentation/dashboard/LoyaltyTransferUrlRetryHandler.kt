/*
 * Acts exactly like LoyaltyTransferUrlHandler, opening the stored URL again through the view
 * model.
 */
package ru.cynetro.petrovich.main.presentation.dashboard

internal class LoyaltyTransferUrlRetryHandler(val fragment: DashboardFragment, val url: String) : () -> Unit {
    override fun invoke() {
        fragment.getDashboardViewModel().apply { openUrl(url) }
    }
}
