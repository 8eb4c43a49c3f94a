package app.navigation4

import android.content.Context
import android.net.Uri
import androidx.navigation.NavOptions
import androidx.navigation.NavDeepLinkRequest as BrowserRequest
import splash.SplashOutDestinations
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand

/**
 * Splash exits. Onboarding, main and debug all pop up to and including the dashboard before
 * navigating.
 */
class ProfileNavigationCommands(
    private val context: Context
) : SplashOutDestinations {

    /**
     * Opens the dashboard link, same as getMainDestination.
     */
    override fun getOnboardingDestination(): NavigationCommand.DeepLinkCommand {
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.dashboardFragment, true)
            .build()

        val uri = Uri.parse(context.getString(R.string.app_scheme_dashboard))
        val request = BrowserRequest(uri, null, null)

        return NavigationCommand.DeepLinkCommand(request, navOptions)
    }

    override fun getMainDestination(): NavigationCommand.DeepLinkCommand {
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.dashboardFragment, true)
            .build()

        val uri = Uri.parse(context.getString(R.string.app_scheme_dashboard))
        val request = BrowserRequest(uri, null, null)

        return NavigationCommand.DeepLinkCommand(request, navOptions)
    }

    override fun getDebugDestination(): NavigationCommand.DeepLinkCommand {
        val uri = Uri.parse(context.getString(R.string.app_scheme_debug))

        // The same pop applies here, so no earlier dashboard entry stays beneath the debug screen.
        return NavigationCommand.DeepLinkCommand(
            request = BrowserRequest(uri, null, null),
            navOptions = NavOptions.Builder()
                .setPopUpTo(R.id.dashboardFragment, true)
                .build()
        )
    }
}
