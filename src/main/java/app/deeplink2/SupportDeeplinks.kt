/*
 * Answers the support request interface with deep-link navigation commands rather than loaded
 * data. Each method fills a string resource template, parses it into a Uri and wraps it without
 * action or MIME type, while searchByText defers to the injected LinkResultFactory. Only
 * searchWithParams sets NavOptions, marking the navigation single-top. Several methods reuse
 * templates from other features, such as the catalog category, open-home and estimate links, so
 * changing a shared template changes these links too. The class holds no mutable state.
 */
package app.deeplink2

import android.content.Context
import android.net.Uri
import app.di.singleton.Requests
import app.links.LinkResultFactory
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand

class SupportDeeplinks(
    val context: Context,
    val documentDeeplinkHelper: LinkResultFactory
) : Requests {

    override fun loadById(requestId: Long): NavigationCommand.DeepLinkCommand {
        // requestId fills the category template exactly as a category id would, so that template
        // alone decides the destination.
        val navLink: Uri = android.net.Uri.parse(context.getString(R.string.catalog_deeplink_category, requestId))
        return NavigationCommand.DeepLinkCommand(NavDeepLinkRequest(navLink, null, null), null)
    }

    override fun searchWithParams(
        query: Long,
        categoryId: Long,
        productId: Long,
        title: String
    ): NavigationCommand.DeepLinkCommand {
        // The argument order follows the template's placeholders: query, title, categoryId,
        // productId, then a fixed true. The title is encoded, so reserved characters stay in its
        // own argument. Swapping the ids changes the link without any error, since
        // all of them are Long.
        val navLink: Uri = android.net.Uri.parse(context.getString(R.string.catalog_deeplink_estimate, query, Uri.encode(title), categoryId, productId, true))
        return NavigationCommand.DeepLinkCommand(
            NavDeepLinkRequest(navLink, null, null),
            NavOptions.Builder().setLaunchSingleTop(true).build()
        )
    }

    override fun searchByText(url: String): NavigationCommand.DeepLinkCommand {
        // No link is built here; whatever command LinkResultFactory returns for the URL is passed
        // on unchanged.
        return documentDeeplinkHelper.buildAltLink(url)
    }

    override fun loadDefault(): NavigationCommand.DeepLinkCommand {
        // The templates from here through loadSettings are read with plain getString and no
        // arguments, so each method yields the same fixed link on every call.
        val navLink: Uri = android.net.Uri.parse(context.getString(R.string.catalog_deeplink_all))
        return NavigationCommand.DeepLinkCommand(NavDeepLinkRequest(navLink, null, null), null)
    }

    override fun loadRecent(): NavigationCommand.DeepLinkCommand {
        val navLink: Uri = android.net.Uri.parse(context.getString(R.string.catalog_deeplink_recently_viewed))
        return NavigationCommand.DeepLinkCommand(NavDeepLinkRequest(navLink, null, null), null)
    }

    override fun loadFavorites(): NavigationCommand.DeepLinkCommand {
        val navLink: Uri = android.net.Uri.parse(context.getString(R.string.fav_deeplink_favorites))
        return NavigationCommand.DeepLinkCommand(NavDeepLinkRequest(navLink, null, null), null)
    }

    override fun loadOrders(): NavigationCommand.DeepLinkCommand {
        val navLink: Uri = android.net.Uri.parse(context.getString(R.string.catalog_deeplink_orders))
        return NavigationCommand.DeepLinkCommand(NavDeepLinkRequest(navLink, null, null), null)
    }

    override fun loadHistory(): NavigationCommand.DeepLinkCommand {
        val navLink: Uri = android.net.Uri.parse(context.getString(R.string.catalog_deeplink_history))
        return NavigationCommand.DeepLinkCommand(NavDeepLinkRequest(navLink, null, null), null)
    }

    override fun loadNotifications(): NavigationCommand.DeepLinkCommand {
        // Notifications reuse the open-home template, so this link is the same as
        // ProductDeeplinks.openHome.
        val navLink: Uri = android.net.Uri.parse(context.getString(R.string.deeplink_open_home))
        return NavigationCommand.DeepLinkCommand(NavDeepLinkRequest(navLink, null, null), null)
    }

    override fun loadProfile(): NavigationCommand.DeepLinkCommand {
        // This is the catalog profile template, not the product one that
        // ProductDeeplinks.openProfile uses, so the two profile links can differ.
        val navLink: Uri = android.net.Uri.parse(context.getString(R.string.catalog_deeplink_profile))
        return NavigationCommand.DeepLinkCommand(NavDeepLinkRequest(navLink, null, null), null)
    }

    override fun loadSettings(): NavigationCommand.DeepLinkCommand {
        val navLink: Uri = android.net.Uri.parse(context.getString(R.string.deeplink_settings))
        return NavigationCommand.DeepLinkCommand(NavDeepLinkRequest(navLink, null, null), null)
    }

}
