/*
 * Turns catalog dashboard actions into deep-link navigation commands. Each method fills a string
 * resource template through the held Context, parses the text with Uri.parse, and wraps it in a
 * NavDeepLinkRequest with no action or MIME type. No command carries NavOptions, so the navigation
 * host's default back-stack handling applies. The Context is the only state, and the methods can
 * be called in any order.
 */
package app.deeplink2

import android.content.Context
import android.net.Uri
import app.catalog.dashboard.CatalogDashboardActions
import androidx.navigation.NavDeepLinkRequest
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.fav.presentation.FavoritesPage

class FavoritesDeeplinks(
    val context: Context
) : CatalogDashboardActions {

    override fun openCategory(categoryId: Long): NavigationCommand.DeepLinkCommand {
        val navLink: Uri = android.net.Uri.parse(context.getString(R.string.catalog_deeplink_category, categoryId))
        return NavigationCommand.DeepLinkCommand(NavDeepLinkRequest(navLink, null, null), null)
    }

    override fun openPromo(promoId: Long): NavigationCommand.DeepLinkCommand {
        val navLink: Uri = android.net.Uri.parse(context.getString(R.string.catalog_deeplink_promo, promoId))
        return NavigationCommand.DeepLinkCommand(NavDeepLinkRequest(navLink, null, null), null)
    }

    /**
     * The link comes from the favorites page template, filled with the enum constant's name, so
     * renaming CATEGORIES changes the generated link text.
     */
    override fun openSearch(): NavigationCommand.DeepLinkCommand {
        val navLink: Uri = android.net.Uri.parse(
            context.getString(
                R.string.fav_deeplink_page,
                FavoritesPage.CATEGORIES.name
            )
        )
        return NavigationCommand.DeepLinkCommand(NavDeepLinkRequest(navLink, null, null), null)
    }

    override fun openProductGroup(productGroupId: Long): NavigationCommand.DeepLinkCommand {
        val navLink: Uri = android.net.Uri.parse(context.getString(R.string.catalog_deeplink_product_group, productGroupId))
        return NavigationCommand.DeepLinkCommand(NavDeepLinkRequest(navLink, null, null), null)
    }

    override fun openSubcategory(
        categoryId: Long,
        subcategoryId: Long
    ): NavigationCommand.DeepLinkCommand {
        // The template gets categoryId, subcategoryId and a trailing null, and String.format
        // ignores any argument past the last placeholder the template uses.
        val navLink: Uri = android.net.Uri.parse(context.getString(R.string.catalog_deeplink_subcategory, categoryId, subcategoryId, null))
        return NavigationCommand.DeepLinkCommand(NavDeepLinkRequest(navLink, null, null), null)
    }

}
