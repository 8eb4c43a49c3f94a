/*
 * Builds the navigation command that opens phone verification in edit mode for a given phone
 * number. The phone's parts and fixed mode values are formatted into a single resource URI.
 */
package app.navigation.links

import android.content.Context
import androidx.core.net.toUri
import androidx.navigation.NavDeepLinkRequest
import phone.PhoneLinkProvider
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.commoncore.data.model.Phone
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.verification.presentation.verification.VerificationState

class PhoneEditLinkProvider(
    private val context: Context
) : PhoneLinkProvider {

    override fun getEditDestination(phone: Phone): NavigationCommand.DeepLinkCommand {
        // All fourteen arguments are positional. "EDIT_PHONE" fills slots one and five, the
        // phone's country code, national number and ISO code fill slots two to four, then come
        // true and VerificationState.PHONE. The empty strings and zeros fill the remaining slots,
        // so the resource's placeholder count and order must match this list.
        val uri = context.getString(
            R.string.phone_verification_target,
            "EDIT_PHONE",
            phone.countryCode,
            phone.nationalNumber,
            phone.isoCode,
            "EDIT_PHONE",
            true,
            VerificationState.PHONE,
            "",
            0,
            0,
            0,
            "",
            "",
            ""
        )
            .toUri()
        return NavigationCommand.DeepLinkCommand(NavDeepLinkRequest(uri, null, null))
    }
}
