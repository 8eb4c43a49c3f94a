/*
 * Exposes a URL destination command as the viewModel property; its custom getter calls
 * buildUrlDestination on every read, so nothing is cached and each access may return a new
 * command.
 */
package app.navigation.deeplink

import app.wiring.WebDestinationFactory
import app.checkout.delivery.ViewModelProvider
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand

class NavigationCommandDelegate(
    private val navigationCommandHelper: WebDestinationFactory
): ViewModelProvider {

    override val viewModel: NavigationCommand.DeepLinkCommand get() {
        return navigationCommandHelper.buildUrlDestination()
    }

}
