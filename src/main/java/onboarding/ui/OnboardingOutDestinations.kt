/*
 * Declares where onboarding can lead: deep-link commands for the main, next and skip destinations,
 * plus direct navigation to the city screen from a fragment.
 */
package onboarding.ui

import androidx.fragment.app.Fragment
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand

interface OnboardingOutDestinations {

    public abstract fun getMainDestination(): NavigationCommand.DeepLinkCommand

    public abstract fun getNextDestination(): NavigationCommand.DeepLinkCommand

    public abstract fun getSkipDestination(): NavigationCommand.DeepLinkCommand

    /** Opens the city list from the onboarding pager. */
    public abstract fun navigateToCityScreen(fragment: Fragment)
}
