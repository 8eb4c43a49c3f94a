/*
 * Turns favorites navigation requests into deep-link commands. Each method except openCategory
 * formats a URI from a string resource, parses it, and wraps it in a NavDeepLinkRequest with no
 * action or MIME type. The Context is used only for resource lookup. Category links go to
 * LinkResultFactory instead.
 */
package deeplink

import ru.cynetro.petrovich.R

import androidx.navigation.NavDeepLinkRequest
import android.content.Context
import android.net.Uri
import app.di.misc.FavoritesOutDestinations
import app.links.LinkResultFactory
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand.DeepLinkCommand

class DocumentDeeplinkFactory(
    private val context: Context,
    private val documentDeeplinkHelper: LinkResultFactory
) : FavoritesOutDestinations {

    override fun openCategory(url: String): DeepLinkCommand {
        // Unlike the other methods, this builds no URI from resources and returns whatever
        // buildAltLink produces for the url.
        return documentDeeplinkHelper.buildAltLink(url)
    }

    override fun openProduct(productId: Long): DeepLinkCommand {
        val uri =
            Uri.parse(
                context.getString(
                    R.string.deeplink_uri_product_details,
                    productId, null, null
                )
            )
        // The second DeepLinkCommand argument is left null in every method here.
        return DeepLinkCommand(
            NavDeepLinkRequest(uri, null, null), null
        )
    }

    override fun openProductsRange(minProductId: Long, maxProductId: Long): DeepLinkCommand {
        val uri =
            Uri.parse(
                context.getString(
                    R.string.deeplink_uri_products_range,
                    minProductId, maxProductId
                )
            )
        return DeepLinkCommand(
            NavDeepLinkRequest(uri, null, null), null
        )
    }

    override fun goBack(): DeepLinkCommand {
        // The only URI here with no format arguments, so it is the same on every call.
        val goBackUri = Uri.parse(context.getString(R.string.deeplink_uri_go_back))
        return DeepLinkCommand(NavDeepLinkRequest(goBackUri, null, null), null)
    }
}
