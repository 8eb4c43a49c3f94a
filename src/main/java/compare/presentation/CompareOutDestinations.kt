package compare.presentation

import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand

/**
 * Exposes one deep-link NavigationCommand as the feature's outgoing destination.
 */
interface CompareOutDestinations {
    val destinations: NavigationCommand.DeepLinkCommand

    /** The catalog, where the empty comparison lists send the user. */
    fun catalog(): NavigationCommand.DeepLinkCommand
}
