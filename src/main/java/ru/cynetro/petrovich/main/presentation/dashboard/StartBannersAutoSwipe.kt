/*
 * Runs the fragment's banner auto-swipe whenever its lifecycle reaches STARTED and cancels it when
 * the lifecycle drops below, suspending until the lifecycle is destroyed.
 */
package ru.cynetro.petrovich.main.presentation.dashboard

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal class StartBannersAutoSwipe(private val fragment: DashboardFragment) {

    suspend fun run() {
        val dashboardFragment = fragment
        val lifecycle = dashboardFragment.lifecycle
        val state = Lifecycle.State.STARTED
        lifecycle.repeatOnLifecycle(state) {
            dashboardFragment.autoSwipeBanners()
        }
    }
}
