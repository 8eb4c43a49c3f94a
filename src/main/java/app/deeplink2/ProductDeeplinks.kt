/*
 * Serves product-screen navigation with deep-link commands. Most methods fill a string resource
 * template, parse it into a Uri and wrap it, while openSearch passes its URL to the injected
 * LinkResultFactory. Only openProductDetails adds NavOptions (single-top), and the rest leave
 * back-stack handling to the navigation host. Some templates are shared with other catalog links:
 * openProductDetails uses the estimate template and openMediaViewer the subcategory one. Editing a
 * template string therefore changes every caller of it.
 */
package app.deeplink2

import android.content.Context
import android.net.Uri
import app.links.LinkResultFactory
import androidx.navigation.NavDeepLinkRequest
import catalog.product.CatalogNavigation
import androidx.navigation.NavOptions
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand

/**
 * Product screen navigation built from string resource templates. Each result is a DeepLinkCommand
 * whose NavDeepLinkRequest has its other two fields set to null.
 */
class ProductDeeplinks(
    val context: Context,
    val documentDeeplinkHelper: LinkResultFactory
) : CatalogNavigation {

    override fun openHome(): NavigationCommand.DeepLinkCommand {
        val navLink: Uri = android.net.Uri.parse(context.getString(R.string.deeplink_open_home))
        return NavigationCommand.DeepLinkCommand(NavDeepLinkRequest(navLink, null, null), null)
    }

    override fun openProductDetails(
        productId: Long,
        categoryId: Long,
        productGroupId: Long,
        title: String
    ): NavigationCommand.DeepLinkCommand {
        // title is encoded before it is placed in the link, so reserved characters in it
        // stay within its own argument. Single-top below avoids
        // stacking a second copy of the same destination.
        val navLink: Uri = android.net.Uri.parse(context.getString(R.string.catalog_deeplink_estimate, productId, Uri.encode(title), categoryId, productGroupId, true))
        return NavigationCommand.DeepLinkCommand(
            NavDeepLinkRequest(navLink, null, null),
            NavOptions.Builder().setLaunchSingleTop(true).build()
        )
    }

    /**
     * Delegates wholly to LinkResultFactory, and the URL is neither encoded nor checked here.
     */
    override fun openSearch(url: String): NavigationCommand.DeepLinkCommand {
        return documentDeeplinkHelper.buildAltLink(url)
    }

    override fun openCategory(categoryId: Long): NavigationCommand.DeepLinkCommand {
        val navLink: Uri = android.net.Uri.parse(context.getString(R.string.catalog_deeplink_listing, categoryId))
        return NavigationCommand.DeepLinkCommand(NavDeepLinkRequest(navLink, null, null), null)
    }

    override fun openCart(): NavigationCommand.DeepLinkCommand {
        val navLink: Uri = android.net.Uri.parse(context.getString(R.string.app_deeplink_cart))
        return NavigationCommand.DeepLinkCommand(NavDeepLinkRequest(navLink, null, null), null)
    }

    override fun openFavorites(): NavigationCommand.DeepLinkCommand {
        // Favorites opens through the catalog home template. getString is called without format
        // arguments, so the template text is used as-is and any % sequences in it stay
        // unformatted.
        val navLink: Uri = android.net.Uri.parse(context.getString(R.string.catalog_deeplink_home))
        return NavigationCommand.DeepLinkCommand(NavDeepLinkRequest(navLink, null, null), null)
    }

    override fun openProductQuestions(
        productId: Long,
        chatId: Long,
        brandSlug: String
    ): NavigationCommand.DeepLinkCommand {
        // brandSlug goes into the link unencoded.
        val navLink: Uri = android.net.Uri.parse(context.getString(R.string.catalog_deeplink_estimate_prod_questions, productId, chatId, brandSlug))
        return NavigationCommand.DeepLinkCommand(NavDeepLinkRequest(navLink, null, null), null)
    }

    override fun openProfile(): NavigationCommand.DeepLinkCommand {
        // This uses the product module's own profile template, which is separate from the catalog
        // profile template that SupportDeeplinks uses.
        val navLink: Uri = android.net.Uri.parse(context.getString(R.string.product_deeplink_profile))
        return NavigationCommand.DeepLinkCommand(NavDeepLinkRequest(navLink, null, null), null)
    }

    override fun signInCommand(productId: Long, categoryId: Long): NavigationCommand.DeepLinkCommand {
        // productId then categoryId fill the sign-in template. Both are Long, so swapping them
        // still compiles and quietly yields a different link.
        val navLink: Uri = android.net.Uri.parse(context.getString(R.string.product_deeplink_sign_in, productId, categoryId))
        return NavigationCommand.DeepLinkCommand(NavDeepLinkRequest(navLink, null, null), null)
    }

    override fun openOrder(orderId: Long): NavigationCommand.DeepLinkCommand {
        // The id is passed as text, not as a Long, so the template's placeholder has to accept a
        // string. A %d there would make String.format throw an IllegalFormatConversionException.
        val navLink: Uri = android.net.Uri.parse(context.getString(R.string.catalog_deeplink_order, orderId.toString()))
        return NavigationCommand.DeepLinkCommand(NavDeepLinkRequest(navLink, null, null), null)
    }

    override fun openReviewDetails(
        productId: Long,
        reviewId: Long
    ): NavigationCommand.DeepLinkCommand {
        // The first template argument is the fixed text ADD_TO_ESTIMATE, followed by productId and
        // reviewId, so the link's text depends on that literal as well as on both ids.
        val navLink: Uri = android.net.Uri.parse(context.getString(R.string.catalog_deeplink_estimate_add, "ADD_TO_ESTIMATE", productId, reviewId))
        return NavigationCommand.DeepLinkCommand(NavDeepLinkRequest(navLink, null, null), null)
    }

    override fun openCheckout(): NavigationCommand.DeepLinkCommand {
        // Checkout, like cart and home, comes from a template read without arguments, so every
        // call yields the same link.
        val navLink: Uri = android.net.Uri.parse(context.getString(R.string.catalog_deeplink_checkout))
        return NavigationCommand.DeepLinkCommand(NavDeepLinkRequest(navLink, null, null), null)
    }

    override fun openMediaViewer(
        productId: Long,
        chatId: Long,
        chatMode: String?
    ): NavigationCommand.DeepLinkCommand {
        // chatMode may be null. String.format renders a null argument as "null", so the link then
        // carries that text. It is a link of its own, so it goes in encoded.
        val navLink: Uri = android.net.Uri.parse(context.getString(R.string.catalog_deeplink_subcategory, productId, chatId, Uri.encode(chatMode)))
        return NavigationCommand.DeepLinkCommand(NavDeepLinkRequest(navLink, null, null), null)
    }

}
