/*
 * Builds navigation deep-link commands from URL templates kept in string resources and formatted
 * with the given arguments. Each builder wraps a Uri in a NavDeepLinkRequest with no action or
 * MIME type and pairs it with navOptions. When isTestUrl is set, buildUri percent-encodes the path
 * and embeds it in the stub URL, and loginFragment is popped inclusively. DeeplinkViewModel reuses
 * context, buildUri and navOptions to build its own commands.
 */
package deeplink2

import android.content.Context
import android.net.Uri
import androidx.core.net.toUri
import androidx.navigation.NavOptions
import androidx.navigation.NavDeepLinkRequest
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.profile.presentation.signin.SignInMode

class DeeplinkDestinations(val context: Context) {

    companion object {
        fun navOptions(isTestUrl: Boolean): NavOptions? {
            // Real links keep the existing back stack; only test links clear it up to and
            // including loginFragment.
            if (!isTestUrl) return null
            return NavOptions.Builder()
                .setPopUpTo(R.id.loginFragment, true)
                .build()
        }
    }

    fun homeDestination(): NavigationCommand.DeepLinkCommand {
        val url = context.getString(R.string.dashboard_url).toUri()
        // isTestUrl is hard-coded to true here, so the dashboard link pops loginFragment even
        // though its URL is not wrapped by buildUri.
        return NavigationCommand.DeepLinkCommand(NavDeepLinkRequest(url, null, null), navOptions(isTestUrl = true))
    }

    fun signInDestination(mode: SignInMode, isTestUrl: Boolean): NavigationCommand.DeepLinkCommand {
        // The template is filled with the enum constant's name, such as "ESTIMATES".
        val path = context.getString(R.string.estimate_delete_from_details_url, mode.name)
        val uri = if (isTestUrl) buildUri(path) else path.toUri()
        return NavigationCommand.DeepLinkCommand(NavDeepLinkRequest(uri, null, null), navOptions(isTestUrl))
    }

    /** The estimate screen's link, as the Estimate deep link builds it. */
    fun getUrlFor(id: Long, title: String, amount: Long, created: Long, isFromSplash: Boolean): String =
        context.getString(R.string.estimate_detail_path, id, title, amount, created, isFromSplash)

    fun buildUri(path: String): Uri {
        // Uri.encode escapes reserved characters, so the whole path becomes one value inside the
        // stub template; for example "a/b?c=1" becomes "a%2Fb%3Fc%3D1".
        val urlEncoded = Uri.encode(path)
        return context.getString(R.string.deep_link_stub_url, urlEncoded).toUri()
    }
}
