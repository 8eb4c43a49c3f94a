/*
 * Produces two deep-link commands. The confirmation link is formatted from a fixed-order template
 * with the user's name, email and phone parts, and it gets no action, MIME type or navigation
 * options. The back link is delegated to LinkResultFactory.buildAltLink.
 */
package app.navigation.deeplink

import checkout.signup.CheckoutSignUpOutDestinations
import app.links.LinkResultFactory
import androidx.navigation.NavDeepLinkRequest
import android.content.Context
import android.net.Uri
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.commoncore.data.model.Phone
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.verification.presentation.verification.VerificationState

class VerificationDeeplinkCommands(
    private val context: Context,
    private val documentDeeplinkHelper: LinkResultFactory
) : CheckoutSignUpOutDestinations {

    override fun toConfirmation(
        firsName: String,
        email: String,
        phone: Phone
    ): NavigationCommand.DeepLinkCommand {
        // Fourteen positional arguments are passed, but only the three phone fields, firsName and
        // email vary; the rest are literals. The template's placeholders must line up with this
        // exact order, and VerificationState.PHONE is inserted through its string form.
        val uri = Uri.parse(
            context.getString(
                R.string.app_verification_confirmation_deeplink_template,
                "CART",
                phone.countryCode,
                phone.nationalNumber,
                phone.isoCode,
                "REG",
                false,
                VerificationState.PHONE,
                "",
                0,
                0,
                0,
                firsName,
                email,
                ""
            )
        )
        return NavigationCommand.DeepLinkCommand(NavDeepLinkRequest(uri, null, null), null)
    }

    override fun toBack(): NavigationCommand.DeepLinkCommand {
        // The resource string goes to buildAltLink as read, with no placeholders filled and no
        // normalization.
        val uri = context.getString(R.string.common_checkout_delivery_selection_deeplink_template)
        return documentDeeplinkHelper.buildAltLink(uri)
    }

}
