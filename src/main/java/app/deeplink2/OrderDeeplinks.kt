/*
 * Maps estimate operations to deep-link navigation commands rather than to data calls. Every
 * method returns a NavigationCommand.DeepLinkCommand built from a string resource template, except
 * searchEstimates, which hands its URL to the injected LinkResultFactory. saveEstimateItem,
 * deleteEstimate and updateEstimate add single-top NavOptions, so navigating again to a
 * destination already on top reuses that entry. No method keeps state, so calls can come in any
 * order.
 */
package app.deeplink2

import android.content.Context
import android.net.Uri
import app.catalog.CatalogRepository
import app.links.LinkResultFactory
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.fav.presentation.FavoritesPage

class OrderDeeplinks(
    val context: Context,
    val documentDeeplinkHelper: LinkResultFactory
) : CatalogRepository {

    override fun getEstimate(estimateId: Long): NavigationCommand.DeepLinkCommand {
        // The estimate id goes into the catalog category template, so the destination is whatever
        // that template's link routes to, with the id as its argument.
        val navLink: Uri = android.net.Uri.parse(context.getString(R.string.catalog_deeplink_category, estimateId))
        return NavigationCommand.DeepLinkCommand(NavDeepLinkRequest(navLink, null, null), null)
    }

    override fun saveEstimateItem(
        estimateId: Long,
        productId: Long,
        itemId: Long,
        title: String
    ): NavigationCommand.DeepLinkCommand {
        // title is encoded before it goes into the link. Uri.parse does no encoding, so a '?', '#'
        // or '/' in the title would change where the path and query split. The final true is a
        // fixed format argument.
        val navLink: Uri = android.net.Uri.parse(context.getString(R.string.catalog_deeplink_estimate, estimateId, Uri.encode(title), productId, itemId, true))
        return NavigationCommand.DeepLinkCommand(
            NavDeepLinkRequest(navLink, null, null),
            NavOptions.Builder().setLaunchSingleTop(true).build()
        )
    }

    override fun getEstimates(): NavigationCommand.DeepLinkCommand {
        val navLink: Uri = android.net.Uri.parse(
            context.getString(
                R.string.fav_deeplink_page,
                FavoritesPage.CATEGORIES.name
            )
        )
        return NavigationCommand.DeepLinkCommand(NavDeepLinkRequest(navLink, null, null), null)
    }

    override fun deleteEstimate(estimateId: Long): NavigationCommand.DeepLinkCommand {
        // The listing template takes the id, and single-top keeps a second copy of the listing
        // from stacking when it is already on top.
        val navLink: Uri = android.net.Uri.parse(context.getString(R.string.catalog_deeplink_listing, estimateId))
        return NavigationCommand.DeepLinkCommand(
            NavDeepLinkRequest(navLink, null, null),
            NavOptions.Builder().setLaunchSingleTop(true).build()
        )
    }

    override fun searchEstimates(url: String): NavigationCommand.DeepLinkCommand {
        // The command comes straight from LinkResultFactory, with any NavOptions it sets, and
        // nothing is parsed or encoded here.
        return documentDeeplinkHelper.buildAltLink(url)
    }

    override fun updateEstimate(
        estimateId: Long,
        productId: Long,
        itemId: Long
    ): NavigationCommand.DeepLinkCommand {
        // Three Long ids fill the update template in the order estimateId, productId, itemId. If
        // the template had more placeholders than arguments, String.format would throw at this
        // call.
        val navLink: Uri = android.net.Uri.parse(context.getString(R.string.catalog_deeplink_estimate_update, estimateId, productId, itemId))
        return NavigationCommand.DeepLinkCommand(
            NavDeepLinkRequest(navLink, null, null),
            NavOptions.Builder().setLaunchSingleTop(true).build()
        )
    }

}
