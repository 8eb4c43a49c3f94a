/*
 * Builds the loyalty module's outbound route. It reads a web route from resources, normalizes it
 * with normalizeSiteUrl, and passes it to LinkResultFactory.buildAltLink, whose command is
 * returned unchanged.
 */
package app.navigation.links

import android.content.Context
import app.links.LinkResultFactory
import loyalty3.LoyaltyOutDestinations
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import app.numeric.normalizeSiteUrl

class DocumentLinkProvider(
    private val context: Context,
    private val documentDeeplinkHelper: LinkResultFactory
) : LoyaltyOutDestinations {

    override fun getRoute(): NavigationCommand.DeepLinkCommand {
        // Normalization happens before buildAltLink sees the string, the same order the other web
        // routes in this package use.
        val webDestination = context.getString(R.string.web_document_route).normalizeSiteUrl()
        return documentDeeplinkHelper.buildAltLink(webDestination)

    }
}
