/*
 * Builds navigation commands that open web pages inside the app's web view route. Each method
 * takes an inner URL or path from string resources, URL-encodes it, puts it into the
 * webview_link_template resource and parses the result into a deep-link request. The request is
 * paired with options that pop the back stack through benefitsFragment. The four methods differ
 * only in which string they embed.
 */
package app.wiring

import ru.cynetro.petrovich.R

import android.content.Context
import android.net.Uri
import androidx.navigation.NavOptions
import androidx.navigation.NavDeepLinkRequest
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand

class WebDestinationFactory(private val context: Context) {
    fun buildUrlDestination(): NavigationCommand.DeepLinkCommand {
        val url = context.getString(
            R.string.webview_link_template,
            Uri.encode(context.getString(R.string.left_nav_section_url))
        )
        // Action and MIME type are null, so the destination is matched by URI alone.
        val request = NavDeepLinkRequest(Uri.parse(url), null, null)
        // Inclusive pop: benefitsFragment and everything above it leave the back stack before the
        // web page opens.
        val options = NavOptions.Builder().setPopUpTo(R.id.benefitsFragment, true).build()
        return NavigationCommand.DeepLinkCommand(request, options)
    }

    fun buildLinkDestination(): NavigationCommand.DeepLinkCommand {
        val url = context.getString(
            R.string.webview_link_template,
            Uri.encode(context.getString(R.string.webview_link_bonuses))
        )
        val request = NavDeepLinkRequest(Uri.parse(url), null, null)
        val options = NavOptions.Builder().setPopUpTo(R.id.benefitsFragment, true).build()
        return NavigationCommand.DeepLinkCommand(request, options)
    }

    /**
     * Both numbers are formatted into webview_link_path_pattern first, and the finished path is
     * then encoded as a whole.
     */
    fun buildFormattedDestination(firstArg: Int, secondArg: Int): NavigationCommand.DeepLinkCommand {
        val url = context.getString(
            R.string.webview_link_template,
            Uri.encode(context.getString(R.string.webview_link_path_pattern, firstArg, secondArg))
        )
        val request = NavDeepLinkRequest(Uri.parse(url), null, null)
        val options = NavOptions.Builder().setPopUpTo(R.id.benefitsFragment, true).build()
        return NavigationCommand.DeepLinkCommand(request, options)
    }

    fun buildPageDestination(): NavigationCommand.DeepLinkCommand {
        val url = context.getString(
            R.string.webview_link_template,
            Uri.encode(context.getString(R.string.webview_link_bonuses_page))
        )
        val request = NavDeepLinkRequest(Uri.parse(url), null, null)
        val options = NavOptions.Builder().setPopUpTo(R.id.benefitsFragment, true).build()
        return NavigationCommand.DeepLinkCommand(request, options)
    }

}
