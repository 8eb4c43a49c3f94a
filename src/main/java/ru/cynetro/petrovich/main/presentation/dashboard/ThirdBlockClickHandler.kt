package ru.cynetro.petrovich.main.presentation.dashboard

/**
 * Navigates through the fragment's dashboard view model to the third-block screen destination.
 */
internal class ThirdBlockClickHandler(val fragment: DashboardFragment) : () -> Unit {
    override fun invoke() {
        fragment.getDashboardViewModel().run { navigate(outDestinations.toThirdBlockScreen()) }
    }
}
