/*
 * Supplies the exits declared by OnboardingOutDestinations. Three methods return deep-link
 * commands built from string-resource URIs for the caller to execute. navigateToCityScreen instead
 * navigates at once through the fragment's NavController.
 */
package app.navigation4

import ru.cynetro.petrovich.R

import android.content.Context
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.NavOptions
import androidx.navigation.NavDeepLinkRequest
import onboarding.ui.OnboardingOutDestinations
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.profile.presentation.signin.SignInMode

class ContextNavigationCommands(
    private val context: Context
) : OnboardingOutDestinations {

    override fun getMainDestination(): NavigationCommand.DeepLinkCommand {
        // Like the other dashboard commands, this first pops dashboardFragment and everything
        // above it.
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.dashboardFragment, true)
            .build()

        val uri = Uri.parse(context.getString(R.string.app_scheme_dashboard))
        val request = NavDeepLinkRequest(uri, null, null)

        return NavigationCommand.DeepLinkCommand(request, navOptions)
    }

    override fun getSkipDestination(): NavigationCommand.DeepLinkCommand {
        // The sign-in URI takes SignInMode.START_FLOW's name as its only format argument. No
        // back-stack options are set, so the current screen stays beneath it.
        val uri = Uri.parse(
            context.getString(
                R.string.app_scheme_sign_in,
                SignInMode.START_FLOW.name
            )
        )
        val request = NavDeepLinkRequest(uri, null, null)

        return NavigationCommand.DeepLinkCommand(request, null)
    }

    override fun getNextDestination(): NavigationCommand.DeepLinkCommand {
        val uri = Uri.parse(context.getString(R.string.app_scheme_onboarding_cart))
        val request = NavDeepLinkRequest(uri, null, null)

        return NavigationCommand.DeepLinkCommand(request, null)
    }

    /**
     * findNavController throws if the fragment is not hosted under a NavHostFragment. navigate
     * throws if this action is not reachable from the current destination.
     */
    override fun navigateToCityScreen(fragment: Fragment) {
        NavHostFragment.findNavController(fragment).navigate(R.id.action_onboardingFragment_to_onboarding_graph)
    }
}
