/*
 * Turns ids into deep-link navigation commands for a product comparison, a category listing and a
 * product page by formatting URI templates from resources with those ids. Each call builds a fresh
 * request that carries only a URI, with no action or MIME type.
 */
package loyalty.deeplinks

import ru.cynetro.petrovich.R

import android.content.Context
import androidx.core.net.toUri
import androidx.navigation.NavDeepLinkRequest
import compare.CompareRouter
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand

class IdUriProvider(
    private val context: Context
) : CompareRouter {

    override fun showComparison(firstId: Long, secondId: Long): NavigationCommand.DeepLinkCommand {
        // The two ids fill the template in order: firstId, then secondId.
        val uriDescription = context.getString(R.string.compare_uri, firstId, secondId).toUri()

        return NavigationCommand.DeepLinkCommand(NavDeepLinkRequest(uriDescription, null, null), null)
    }

    override fun category(categoryId: Long) = NavigationCommand.DeepLinkCommand(
        NavDeepLinkRequest(context.getString(R.string.catalog_deeplink_listing, categoryId).toUri(), null, null), null)

    override fun showProduct(productId: Long): NavigationCommand.DeepLinkCommand {
        // Two null format arguments follow productId; they only appear in the URI if the template
        // has more placeholders than the one for the id.
        val uriDescription = context.getString(R.string.catalog_product_uri, productId, null, null).toUri()

        return NavigationCommand.DeepLinkCommand(NavDeepLinkRequest(uriDescription, null, null), null)
    }

}
