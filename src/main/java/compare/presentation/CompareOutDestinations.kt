package compare.presentation

import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand

/**
 * Exposes one deep-link NavigationCommand as the feature's outgoing destination.
 */
interface CompareOutDestinations {
    val destinations: NavigationCommand.DeepLinkCommand
}
