/*
 * Each call opens the stored URL through the dashboard view model's openUrl.
 */
package ru.cynetro.petrovich.main.presentation.dashboard

internal class LoyaltyTransferUrlHandler(val fragment: DashboardFragment, val url: String) : () -> Unit {
    override fun invoke() {
        fragment.getDashboardViewModel().apply { openUrl(url) }
    }
}
