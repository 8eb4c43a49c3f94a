/*
 * Turns a sign-in step into a deep link to the verification screen with no back-stack options. The
 * sign-in mode goes through SignInModeMapper's toVerificationMode, which becomes callable through
 * run on the mapper. The phone parts and product values then fill the app_scheme_verification
 * template.
 */
package app.navigation4

import ru.cynetro.petrovich.R

import android.content.Context
import android.net.Uri
import androidx.navigation.NavDeepLinkRequest
import app.wiring.SignInModeMapper
import app.loginstate.CheckedLogin
import signin.SignInOutDestinations
import ru.cynetro.petrovich.commoncore.data.model.Phone
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.profile.presentation.signin.SignInMode
import ru.cynetro.petrovich.verification.data.model.VerificationTarget
import ru.cynetro.petrovich.verification.presentation.verification.VerificationState

class SignInVerificationCommands(
    private val context: Context,
    private val authModeHelper: SignInModeMapper
): SignInOutDestinations {

    override fun openSignIn(
        signInMode: SignInMode,
        phone: Phone,
        checkedLogin: CheckedLogin,
        productId: Int,
        productCount: Int
    ): NavigationCommand.DeepLinkCommand {
        // The argument order must match the template's placeholders, and empty strings and 0 fill
        // the unused slots.
        val uri = Uri.parse(
            context.getString(
                R.string.app_scheme_verification,
                authModeHelper.run { signInMode.toVerificationMode() }.name,
                phone.isoCode,
                phone.nationalNumber,
                phone.countryCode,
                (if (checkedLogin.isUsed) VerificationTarget.AUTH else VerificationTarget.REG).name,
                false,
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
