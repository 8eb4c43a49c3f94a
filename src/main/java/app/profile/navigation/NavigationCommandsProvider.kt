/*
 * Supplies the view state as a deep-link navigation command built by WebDestinationFactory. The
 * getter calls buildPageDestination on every read and caches nothing.
 */
package app.profile.navigation

import app.wiring.WebDestinationFactory
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ui.dialog2.ViewStateProvider

class NavigationCommandsProvider(
    private val navigationCommandHelper: WebDestinationFactory
) : ViewStateProvider {

    override val viewState: NavigationCommand.DeepLinkCommand
        get() = navigationCommandHelper.buildPageDestination()
}
