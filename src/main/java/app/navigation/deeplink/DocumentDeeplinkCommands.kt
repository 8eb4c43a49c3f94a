/*
 * Supplies a document deep link by normalizing the configured site domain with normalizeSiteUrl
 * and passing it to the injected LinkResultFactory, whose buildAltLink result is returned
 * unchanged; the steps match getDocumentDeeplink in AppDeeplinkCommands.
 */
package app.navigation.deeplink

import checkout.CheckoutCartOutDestinations
import app.links.LinkResultFactory
import android.content.Context
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import app.numeric.normalizeSiteUrl

class DocumentDeeplinkCommands(
    private val context: Context,
    private val documentDeeplinkHelper: LinkResultFactory
) : CheckoutCartOutDestinations {

    override fun getDocumentDeeplink(): NavigationCommand.DeepLinkCommand {
        val url = normalizeSiteUrl(context.getString(R.string.common_site_domain))
        return documentDeeplinkHelper.buildAltLink(url)
    }

}
