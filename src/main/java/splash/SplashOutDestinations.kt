package splash

import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand

/**
 * Deep link targets leaving the splash; SplashClickListener opens debugDestination.
 */
interface SplashOutDestinations {
    val onboardingDestination: NavigationCommand.DeepLinkCommand
    val mainDestination: NavigationCommand.DeepLinkCommand
    val debugDestination: NavigationCommand.DeepLinkCommand
}
