/*
 * Builds dashboard navigation commands as deeplinks. Most methods read a deeplink string resource
 * through the Context, fill its placeholders with the method's arguments, parse the text into a
 * Uri and wrap it in a NavDeepLinkRequest that has no action or mime type. openSearch is the
 * exception: it hands its url to the link factory and returns the command that the factory builds.
 * No state is kept between calls, so the methods can be called in any order.
 */
package app.documents.deeplink

import ru.cynetro.petrovich.R

import android.content.Context
import android.net.Uri
import androidx.navigation.NavDeepLinkRequest
import dashboard.DashboardRouter
import app.links.LinkResultFactory
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.loyalty.data.model.LoyaltyBarcodeType
import ru.cynetro.petrovich.orderscore.data.model.Order

/**
 * Context is used only to read and format resources, and the link factory only by openSearch.
 */
class DeeplinkNavigatorImpl(
    private val context: Context,
    private val documentDeeplinkHelper: LinkResultFactory,
) : DashboardRouter {

    override fun openHome(): NavigationCommand.DeepLinkCommand {
        val request = context.getString(R.string.app_deeplink_home).parseUri().toRequest()
        return NavigationCommand.DeepLinkCommand(request)
    }

    override fun openCatalog(): NavigationCommand.DeepLinkCommand {
        val request = context.getString(R.string.app_deeplink_catalog).parseUri().toRequest()
        return NavigationCommand.DeepLinkCommand(request)
    }

    /**
     * The format arguments go in the order list id, product id, promo id, name, which is not the
     * parameter order, so the resource's placeholders must follow the argument order.
     */
    override fun openProductList(
        productListId: Long,
        promoId: String,
        name: String?,
        productId: Long,
    ): NavigationCommand.DeepLinkCommand {
        val uri = context.getString(
            R.string.app_deeplink_product_list_product_bestseller,
            productListId, productId, promoId, name
        ).parseUri().toRequest()

        return NavigationCommand.DeepLinkCommand(uri)
    }

    override fun openLoyaltyBarcode(
        cardNumber: String,
        loyaltyBarcodeType: LoyaltyBarcodeType,
    ): NavigationCommand.DeepLinkCommand {
        val uri = context.getString(
            R.string.app_deeplink_loyalty_barcode,
            cardNumber, loyaltyBarcodeType
        ).parseUri().toRequest()

        return NavigationCommand.DeepLinkCommand(uri)
    }

    override fun openFavorites(): NavigationCommand.DeepLinkCommand {
        val uri = context.getString(R.string.app_deeplink_favorites).parseUri().toRequest()
        return NavigationCommand.DeepLinkCommand(uri)
    }

    override fun openCart(): NavigationCommand.DeepLinkCommand {
        val request = context.getString(R.string.app_deeplink_cart).parseUri().toRequest()
        return NavigationCommand.DeepLinkCommand(request)
    }

    override fun openProduct(id: Long): NavigationCommand.DeepLinkCommand {
        // Only the first of the three placeholders gets a value here; the other two are given
        // null.
        val uri = context.getString(R.string.app_deeplink_product, id, null, null)
            .parseUri().toRequest()
        return NavigationCommand.DeepLinkCommand(uri)
    }

    override fun openSettings(): NavigationCommand.DeepLinkCommand {
        // The literal true is the single format argument for the settings link.
        val uri = context.getString(R.string.app_deeplink_settings, true).parseUri().toRequest()
        return NavigationCommand.DeepLinkCommand(uri)
    }

    override fun openProfile(): NavigationCommand.DeepLinkCommand {
        val uri = context.getString(R.string.app_deeplink_profile).parseUri().toRequest()
        return NavigationCommand.DeepLinkCommand(uri)
    }

    override fun openLogin(): NavigationCommand.DeepLinkCommand {
        val uri = context.getString(R.string.app_deeplink_login).parseUri().toRequest()
        return NavigationCommand.DeepLinkCommand(uri)
    }

    /**
     * The url skips resource formatting and is passed unchanged to the factory, which builds the
     * whole command itself.
     */
    override fun openSearch(url: String): NavigationCommand.DeepLinkCommand {
        return documentDeeplinkHelper.buildLink(url)
    }

    override fun openCategory(categoryId: Long): NavigationCommand.DeepLinkCommand {
        val uri = context.getString(R.string.app_deeplink_category, categoryId).parseUri().toRequest()
        return NavigationCommand.DeepLinkCommand(uri)
    }

    override fun openOrders(): NavigationCommand.DeepLinkCommand {
        val uri = context.getString(R.string.app_deeplink_orders).parseUri().toRequest()
        return NavigationCommand.DeepLinkCommand(uri)
    }

    /**
     * The order fields fill the placeholders in this order: clue, hash, an empty string for the
     * third slot, 1C number, creation value. The empty string keeps the later arguments in their
     * positions.
     */
    override fun openOrderDetails(order: Order): NavigationCommand.DeepLinkCommand {
        val uri = context.getString(
            R.string.app_deeplink_order_thanks, order.orderClue,
            order.hash, "", order.order1cNumber, order.created
        ).parseUri().toRequest()
        return NavigationCommand.DeepLinkCommand(uri)
    }

    override fun openWebPage(url: String?): NavigationCommand.DeepLinkCommand {
        // The url may be null and is passed to the formatter as it is.
        val uri = context.getString(R.string.app_deeplink_web_page, url).parseUri().toRequest()
        return NavigationCommand.DeepLinkCommand(uri)
    }
}

private fun String.parseUri(): Uri = Uri.parse(this)

// Navigation request that carries only the deeplink uri, without action or mime type
private fun Uri.toRequest(): NavDeepLinkRequest = NavDeepLinkRequest(this, null, null)
