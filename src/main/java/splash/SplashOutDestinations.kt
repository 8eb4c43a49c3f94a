package splash

import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand

/**
 * Deep link targets leaving the splash; SplashClickListener opens debugDestination.
 */
interface SplashOutDestinations {
    val onboardingDestination: NavigationCommand.DeepLinkCommand
    val mainDestination: NavigationCommand.DeepLinkCommand
    val debugDestination: NavigationCommand.DeepLinkCommand

    /** Into the app: the main screen. */
    fun toInDestination(): NavigationCommand.DeepLinkCommand = mainDestination

    /** Out to the onboarding, where the city is chosen. */
    fun toOutDestination(): NavigationCommand.DeepLinkCommand = onboardingDestination
}
