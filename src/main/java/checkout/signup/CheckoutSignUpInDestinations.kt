package checkout.signup

import android.content.Context
import android.net.Uri
import androidx.navigation.NavDeepLinkRequest
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand

/** The sign-up offer's own link: the personal data rules, in the app's web page screen. */
class CheckoutSignUpInDestinations(private val context: Context) {

    fun termsDirection(): NavigationCommand.DeepLinkCommand {
        val page = context.getString(R.string.checkout_sign_up_terms_url)
        val uri = Uri.parse(context.getString(R.string.webview_url, Uri.encode(page)))
        return NavigationCommand.DeepLinkCommand(NavDeepLinkRequest(uri, null, null))
    }
}
