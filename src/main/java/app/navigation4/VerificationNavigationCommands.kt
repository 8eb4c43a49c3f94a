/*
 * Implements the VerificationOutDestinations exits. The dashboard and the product, profile, cart
 * and estimates commands follow the same pattern as the other command classes: either a dashboard
 * URI with an inclusive pop or a direct hand-off to WebDestinationFactory. toVerification instead
 * opens the sign-up URI. It converts the verification mode back into a sign-up mode and removes
 * the verification screen from the back stack.
 */
package app.navigation4

import ru.cynetro.petrovich.R

import android.content.Context
import android.net.Uri
import androidx.navigation.NavOptions
import androidx.navigation.NavDeepLinkRequest
import app.wiring.SignInModeMapper
import app.wiring.WebDestinationFactory
import verification.ui.VerificationOutDestinations
import ru.cynetro.petrovich.auth.presentation.signup.SignUpMode
import ru.cynetro.petrovich.commoncore.data.model.Phone
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.verification.presentation.verification.VerificationMode

class VerificationNavigationCommands(
    private val context: Context,
    private val authModeHelper: SignInModeMapper,
    private val navigationCommandHelper: WebDestinationFactory
): VerificationOutDestinations {

    override fun toDashboard(): NavigationCommand.DeepLinkCommand {
        // The inclusive pop to dashboardFragment clears it and everything above it before the
        // dashboard opens.
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.dashboardFragment, true)
            .build()

        val uri = Uri.parse(context.getString(R.string.app_scheme_dashboard))
        val request = NavDeepLinkRequest(uri, null, null)

        return NavigationCommand.DeepLinkCommand(request, navOptions)
    }

    override fun toEstimates(productId: Int, productCount: Int): NavigationCommand.DeepLinkCommand {
        return navigationCommandHelper.buildFormattedDestination(productId, productCount)
    }

    override fun toProfile(): NavigationCommand.DeepLinkCommand {
        return navigationCommandHelper.buildUrlDestination()
    }

    override fun toCart(): NavigationCommand.DeepLinkCommand {
        return navigationCommandHelper.buildPageDestination()
    }

    override fun toProduct(): NavigationCommand.DeepLinkCommand {
        return navigationCommandHelper.buildLinkDestination()
    }

    override fun toVerification(
        verificationMode: VerificationMode?,
        phone: Phone,
        pinCode: String,
        productId: Int,
        productsCount: Int
    ): NavigationCommand.DeepLinkCommand {
        // Popping verificationFragment inclusively drops the verification screen, so pressing Back
        // from sign-up does not return to it.
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.verificationFragment, inclusive = true)
            .build()

        val uri = Uri.parse(
            context.getString(
                R.string.app_scheme_sign_up,
                // A missing mode and EDIT_PHONE have no sign-up counterpart
                when (checkNotNull(verificationMode) {"VerificationOutDestinationsImpl VerificationMode null is not suitable for launching the Sign up screen"}) {
                    VerificationMode.EDIT_PHONE -> error("VerificationOutDestinationsImpl VerificationMode EDIT_PHONE is not suitable for launching the Sign up screen")
                    VerificationMode.START_FLOW -> SignUpMode.START_FLOW
                    VerificationMode.NOT_AUTHORIZED_PROFILE -> SignUpMode.NOT_AUTHORIZED_PROFILE
                    VerificationMode.ADD_TO_ESTIMATE -> SignUpMode.ADD_TO_ESTIMATE
                    VerificationMode.CART -> SignUpMode.CART
                    VerificationMode.ESTIMATES -> SignUpMode.ESTIMATES
                }.name,
                phone.isoCode,
                phone.nationalNumber,
                phone.countryCode,
                pinCode,
                productId,
                productsCount
            )
        )
        val request = NavDeepLinkRequest(uri, null, null)

        return NavigationCommand.DeepLinkCommand(request, navOptions)
    }
}
