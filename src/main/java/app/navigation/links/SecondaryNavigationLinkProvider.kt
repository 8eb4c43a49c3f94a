/*
 * Supplies the edit-profile flow's outbound destination through a getter, so every read calls
 * WebDestinationFactory.buildPageDestination again rather than caching a command.
 */
package app.navigation.links

import profile.editprofile.EditProfileOutDestinations
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import app.wiring.WebDestinationFactory

class SecondaryNavigationLinkProvider(
    private val navigationCommandHelper: WebDestinationFactory
) : EditProfileOutDestinations {
    override val destination: NavigationCommand.DeepLinkCommand
        get() = navigationCommandHelper.buildPageDestination()
}
