/*
 * Turns a site URL into a navigation command. The URL is normalized, then placed with two resource
 * values into the browser deep-link string template. The result is parsed as a Uri and wrapped in
 * a NavDeepLinkRequest.
 */
package app.browser

import ru.cynetro.petrovich.R

import android.content.Context
import android.net.Uri
import androidx.navigation.NavDeepLinkRequest
import app.delivery.ui2.UrlResolver
import app.numeric.normalizeSiteUrl
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand

class CustomTabRequestFactory(private val context: Context) : UrlResolver {

    /**
     * Строит команду перехода по deep link браузера для указанной ссылки
     */
    override fun resolve(url: String): NavigationCommand.DeepLinkCommand {
        // The text of R.string.title becomes the second format argument of the template.
        val color = context.getString(R.string.title)

        val navigationCommand: NavigationCommand.DeepLinkCommand
        val uri = Uri.parse(
            context.getString(
                R.string.browser_deep_link,
                url.normalizeSiteUrl(),
                color,
                R.drawable.ic_menu_arrow_back
            )
        )
        // Action and MIME type are null, so only the URI identifies the destination.
        val jump = NavDeepLinkRequest(uri, null, null)
        navigationCommand = NavigationCommand.DeepLinkCommand(jump, null)

        return navigationCommand
    }
}
