/*
 * Turns a site URL into a navigation deep-link command. It inserts the normalized URL into a
 * string resource used as a format template and parses the result as a Uri. The two methods differ
 * only in which template resource they use.
 */
package app.links

import ru.cynetro.petrovich.R

import android.content.Context
import androidx.core.net.toUri
import androidx.navigation.NavDeepLinkRequest
import app.numeric.normalizeSiteUrl
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand

class LinkResultFactory(val context: Context) {

    fun buildLink(url: String): NavigationCommand.DeepLinkCommand {
        val uri = context.getString(R.string.deeplink_scheme, normalizeSiteUrl(url)).toUri()
        return NavigationCommand.DeepLinkCommand(NavDeepLinkRequest(uri, null, null), null)
    }

    fun buildAltLink(url: String): NavigationCommand.DeepLinkCommand {
        val uri = context.getString(R.string.alt_deeplink_scheme, normalizeSiteUrl(url)).toUri()
        return NavigationCommand.DeepLinkCommand(NavDeepLinkRequest(uri, null, null), null)
    }
}
