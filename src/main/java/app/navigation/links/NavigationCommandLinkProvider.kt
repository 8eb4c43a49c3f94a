/*
 * Answers the delete-profile flow's destination request by delegating to
 * WebDestinationFactory.buildPageDestination and returning its command unchanged.
 */
package app.navigation.links

import app.profile.delete.DeleteProfileDestinations
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import app.wiring.WebDestinationFactory

class NavigationCommandLinkProvider(
    private val navigationCommandHelper: WebDestinationFactory
): DeleteProfileDestinations {
    override fun getDestination(): NavigationCommand.DeepLinkCommand {
        return navigationCommandHelper.buildPageDestination()
    }
}
