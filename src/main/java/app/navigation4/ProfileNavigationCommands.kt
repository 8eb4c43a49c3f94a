/*
 * Provides the SplashOutDestinations exits as deep-link commands. Each property has a custom
 * getter, so every read builds a fresh command instead of returning a stored one. All three pop
 * the back stack up to and including dashboardFragment. onboardingDestination and mainDestination
 * produce the same dashboard request, while debugDestination targets the debug URI.
 */
package app.navigation4

import android.content.Context
import android.net.Uri
import androidx.navigation.NavOptions
import androidx.navigation.NavDeepLinkRequest
import splash.SplashOutDestinations
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand

class ProfileNavigationCommands(
    private val context: Context
) : SplashOutDestinations {

    override val onboardingDestination: NavigationCommand.DeepLinkCommand get() {
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.dashboardFragment, true)
            .build()

        val uri = Uri.parse(context.getString(R.string.app_scheme_dashboard))
        val request = NavDeepLinkRequest(uri, null, null)

        return NavigationCommand.DeepLinkCommand(request, navOptions)
    }

    override val mainDestination: NavigationCommand.DeepLinkCommand get() {
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.dashboardFragment, true)
            .build()

        val uri = Uri.parse(context.getString(R.string.app_scheme_dashboard))
        val request = NavDeepLinkRequest(uri, null, null)

        return NavigationCommand.DeepLinkCommand(request, navOptions)
    }

    override val debugDestination: NavigationCommand.DeepLinkCommand get() {
        // The debug command takes the same inclusive pop, so whatever sat above dashboardFragment
        // is cleared before the debug screen opens.
        val uri = Uri.parse(context.getString(R.string.app_scheme_debug))

        return NavigationCommand.DeepLinkCommand(
            NavDeepLinkRequest(uri, null, null),
            navOptions = NavOptions.Builder()
                .setPopUpTo(R.id.dashboardFragment, true)
                .build()
        )
    }
}
