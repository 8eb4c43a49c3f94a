/*
 * Declares the sign-in screen's outgoing routes as deep-link navigation commands; the view model
 * receives an implementation as outDestinations.
 */
package signin.navigation

import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand

interface SignInByEmailOrLoginFragmentDirections {

    fun actionToSignInFragment(): NavigationCommand.DeepLinkCommand

    /**
     * This is the only route that takes arguments.
     */
    fun actionToDashboard(productCode: Int, sectionCode: Int): NavigationCommand.DeepLinkCommand

    fun actionToPhoneInputFragment(): NavigationCommand.DeepLinkCommand

    fun actionToRestorePasswordFragment(): NavigationCommand.DeepLinkCommand

    fun actionToProductFragment(): NavigationCommand.DeepLinkCommand
}
