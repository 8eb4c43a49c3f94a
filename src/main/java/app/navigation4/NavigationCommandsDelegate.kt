/*
 * Implements the SignInByEmailOrLoginFragmentDirections actions as deep-link commands. Only
 * actionToSignInFragment builds its own request: the dashboard URI with a pop-up-to-dashboard
 * option. The four other actions return whatever WebDestinationFactory builds, and
 * actionToDashboard passes the product id and count through to it.
 */
package app.navigation4

import ru.cynetro.petrovich.R

import android.content.Context
import android.net.Uri
import androidx.navigation.NavOptions
import androidx.navigation.NavDeepLinkRequest
import app.wiring.WebDestinationFactory
import signin.navigation.SignInByEmailOrLoginFragmentDirections
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand

class NavigationCommandsDelegate(
    private val context: Context,
    private val navigationCommandHelper: WebDestinationFactory
): SignInByEmailOrLoginFragmentDirections {

    override fun actionToSignInFragment(): NavigationCommand.DeepLinkCommand {
        // Popping inclusively to dashboardFragment removes the old dashboard and anything above it
        // before the deep link opens.
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.dashboardFragment, true)
            .build()

        val uri = Uri.parse(context.getString(R.string.app_scheme_dashboard))
        // A null action and MIME type make the URI the sole match criterion.
        val request = NavDeepLinkRequest(uri, null, null)

        return NavigationCommand.DeepLinkCommand(request, navOptions)
    }

    override fun actionToDashboard(productId: Int, productCount: Int): NavigationCommand.DeepLinkCommand {
        return navigationCommandHelper.buildFormattedDestination(productId, productCount)
    }

    override fun actionToPhoneInputFragment(): NavigationCommand.DeepLinkCommand {
        return navigationCommandHelper.buildUrlDestination()
    }

    override fun actionToRestorePasswordFragment(): NavigationCommand.DeepLinkCommand {
        return navigationCommandHelper.buildPageDestination()
    }

    override fun actionToProductFragment(): NavigationCommand.DeepLinkCommand {
        return navigationCommandHelper.buildLinkDestination()
    }
}
