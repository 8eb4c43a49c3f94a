package app.cart.navigation

import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand

/**
 * The cart screens' way out to the site's documents page; the cart's and checkout's out
 * destinations build on it.
 */
interface CartNavigationSource {

    fun getDocumentDeeplink(): NavigationCommand.DeepLinkCommand
}
