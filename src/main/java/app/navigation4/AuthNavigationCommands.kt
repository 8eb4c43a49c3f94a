/*
 * Builds the deep-link commands declared by OutDestinations. The dashboard and verification
 * commands are made here by formatting string resources into URIs and wrapping them as
 * NavDeepLinkRequest. The product, cart, profile and estimates commands are handed to
 * WebDestinationFactory unchanged. SignInModeMapper is used only to convert the sign-in mode for
 * the verification URI.
 */
package app.navigation4

import ru.cynetro.petrovich.R

import android.content.Context
import android.net.Uri
import androidx.navigation.NavOptions
import androidx.navigation.NavDeepLinkRequest
import app.wiring.SignInModeMapper
import app.wiring.WebDestinationFactory
import app.phoneinput.OutDestinations
import ru.cynetro.petrovich.commoncore.data.model.Phone
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.profile.presentation.signin.SignInMode
import ru.cynetro.petrovich.verification.presentation.verification.VerificationMode
import ru.cynetro.petrovich.verification.presentation.verification.VerificationState

class AuthNavigationCommands(
    private val context: Context,
    private val authModeHelper: SignInModeMapper,
    private val navigationCommandHelper: WebDestinationFactory
): OutDestinations {

    override fun openDashboard(): NavigationCommand.DeepLinkCommand {
        // Popping up to dashboardFragment inclusively removes the existing dashboard and every
        // entry above it, so the back stack does not collect a second dashboard.
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.dashboardFragment, true)
            .build()

        val uri = Uri.parse(context.getString(R.string.app_scheme_dashboard))
        // A null action and MIME type leave the URI as the only match criterion.
        val request = NavDeepLinkRequest(uri, null, null)

        return NavigationCommand.DeepLinkCommand(request, navOptions)
    }

    override fun openProductCard(productId: Int, productsCount: Int): NavigationCommand.DeepLinkCommand {
        return navigationCommandHelper.buildFormattedDestination(productId, productsCount)
    }

    override fun openCart(): NavigationCommand.DeepLinkCommand {
        return navigationCommandHelper.buildUrlDestination()
    }

    override fun openProfile(): NavigationCommand.DeepLinkCommand {
        return navigationCommandHelper.buildPageDestination()
    }

    override fun openEstimates(): NavigationCommand.DeepLinkCommand {
        return navigationCommandHelper.buildLinkDestination()
    }

    override fun openSmsCode(
        signInMode: SignInMode,
        phone: Phone,
        productId: Int,
        productCount: Int
    ): NavigationCommand.DeepLinkCommand {
        // The fourteen arguments are positional and must follow the placeholders of
        // app_scheme_verification in order, and each is inserted as text without percent-encoding.
        // Here the fifth slot is fixed to EDIT_PHONE and the sixth to true, while empty strings
        // and 0 fill the slots this flow does not use.
        val uri = Uri.parse(
            context.getString(
                R.string.app_scheme_verification,
                authModeHelper.run { signInMode.toVerificationMode() }.name,
                phone.isoCode,
                phone.nationalNumber,
                phone.countryCode,
                VerificationMode.EDIT_PHONE.name,
                true,
                VerificationState.PHONE,
                "",
                0,
                productId,
                productCount,
                "",
                "",
                ""
            )
        )
        val request = NavDeepLinkRequest(uri, null, null)

        return NavigationCommand.DeepLinkCommand(request, null)
    }
}
