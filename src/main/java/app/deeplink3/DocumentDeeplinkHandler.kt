/*
 * Implements card-activation navigation by handing the given URL unchanged to the link factory's
 * buildAltLink and returning its deep-link command.
 */
package app.deeplink3

import app.links.LinkResultFactory
import cardactivation.CardActivationDestinations
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand

class DocumentDeeplinkHandler(val documentDeeplinkHelper: LinkResultFactory) : CardActivationDestinations {
    override fun navigateToCard(url: String): NavigationCommand.DeepLinkCommand {
        return documentDeeplinkHelper.buildAltLink(url)
    }
}
