/*
 * Produces the SignUpOutDestinations exits. The dashboard, PIN code and sign-up confirmation
 * commands are built here from formatted string resources. The product, profile, cart and
 * estimates commands pass straight through to WebDestinationFactory. openSignUpConfirm maps the
 * sign-up mode to its verification counterpart and always targets registration.
 */
package app.navigation4

import ru.cynetro.petrovich.R

import android.content.Context
import android.net.Uri
import androidx.navigation.NavOptions
import androidx.navigation.NavDeepLinkRequest
import app.wiring.WebDestinationFactory
import auth.signup.SignUpOutDestinations
import ru.cynetro.petrovich.auth.presentation.signup.SignUpMode
import ru.cynetro.petrovich.commoncore.data.model.Phone
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.verification.data.model.VerificationTarget
import ru.cynetro.petrovich.verification.presentation.verification.VerificationMode
import ru.cynetro.petrovich.verification.presentation.verification.VerificationState

class SignUpNavigationCommands(
    private val context: Context,
    private val navigationCommandHelper: WebDestinationFactory
): SignUpOutDestinations {

    override fun openDashboard(): NavigationCommand.DeepLinkCommand {
        // The inclusive pop removes dashboardFragment and every entry above it, so the return to
        // the dashboard leaves no sign-up screens behind it.
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.dashboardFragment, true)
            .build()

        val uri = Uri.parse(context.getString(R.string.app_scheme_dashboard))
        val request = NavDeepLinkRequest(uri, null, null)

        return NavigationCommand.DeepLinkCommand(request, navOptions)
    }

    override fun openProductWithStack(productId: Int, productCount: Int): NavigationCommand.DeepLinkCommand {
        return navigationCommandHelper.buildFormattedDestination(productId, productCount)
    }

    override fun openProfileWithStack(): NavigationCommand.DeepLinkCommand {
        return navigationCommandHelper.buildUrlDestination()
    }

    override fun openCartWithStack(): NavigationCommand.DeepLinkCommand {
        return navigationCommandHelper.buildPageDestination()
    }

    override fun openEstimates(): NavigationCommand.DeepLinkCommand {
        return navigationCommandHelper.buildLinkDestination()
    }

    override fun openPinCode(url: String): NavigationCommand.DeepLinkCommand {
        // The url is placed into app_scheme_pincode exactly as given, because neither string
        // formatting nor Uri.parse percent-encodes it.
        val uri = Uri.parse(
            context.getString(
                R.string.app_scheme_pincode,
                url
            )
        )
        val request = NavDeepLinkRequest(uri, null, null)

        return NavigationCommand.DeepLinkCommand(request, null)
    }

    override fun openSignUpConfirm(
        signUpMode: SignUpMode,
        firstName: String,
        email: String,
        phone: Phone,
        productId: Int,
        productCount: Int
    ): NavigationCommand.DeepLinkCommand {
        // Fourteen positional arguments fill app_scheme_verification in order. firstName and email
        // occupy the twelfth and thirteenth slots, unencoded, where the other verification callers
        // pass empty strings.
        val uri = Uri.parse(
            context.getString(
                R.string.app_scheme_verification,
                when (signUpMode) {
                    // The when has no else, so a new SignUpMode constant stops compilation until
                    // it is mapped here. For example, CART maps to VerificationMode.CART and puts
                    // "CART" in the first slot.
                    SignUpMode.START_FLOW -> VerificationMode.START_FLOW
                    SignUpMode.NOT_AUTHORIZED_PROFILE -> VerificationMode.NOT_AUTHORIZED_PROFILE
                    SignUpMode.ADD_TO_ESTIMATE -> VerificationMode.ADD_TO_ESTIMATE
                    SignUpMode.CART -> VerificationMode.CART
                    SignUpMode.ESTIMATES -> VerificationMode.ESTIMATES
                }.name,
                phone.isoCode,
                phone.nationalNumber,
                phone.countryCode,
                VerificationTarget.REG.name,
                false,
                VerificationState.PHONE,
                "",
                0,
                productId,
                productCount,
                firstName,
                email,
                ""
            )
        )
        val request = NavDeepLinkRequest(uri, null, null)

        return NavigationCommand.DeepLinkCommand(request, null)
    }
}
