/*
 * Maps the orders module's outbound requests to navigation commands. Caller-supplied links go
 * straight to LinkResultFactory.buildLink. The documents web route is normalized and sent through
 * buildAltLink. Fixed screens and a single order are formatted from string resources into
 * NavDeepLinkRequests with null action and MIME type. There is no state, so each call is
 * independent.
 */
package app.navigation.links

import android.content.Context
import androidx.core.net.toUri
import app.links.LinkResultFactory
import androidx.navigation.NavDeepLinkRequest
import orders.BaseOutDestinations
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.orderscore.data.model.Order
import app.numeric.normalizeSiteUrl

class OrderLinkProvider(
    private val context: Context,
    private val documentDeeplinkHelper: LinkResultFactory
) : BaseOutDestinations {

    /**
     * The link is passed through without normalizeSiteUrl, unlike getSiteDestination, so any
     * preparation of the string is left to the caller or to buildLink.
     */
    override fun getLink(link: String): NavigationCommand.DeepLinkCommand {
        return documentDeeplinkHelper.buildLink(link)
    }

    override fun getSiteDestination(): NavigationCommand.DeepLinkCommand {
        // Normalization runs before buildAltLink, matching the web routes in the other providers.
        val webDestination = context.getString(R.string.web_documents_route).normalizeSiteUrl()
        return documentDeeplinkHelper.buildAltLink(webDestination)
    }

    override fun getOrdersDestination(): NavigationCommand.DeepLinkCommand {
        // The orders, delivery, payment, receipt and cart destinations take no arguments. Each
        // only parses its own resource, so adding a screen means adding a resource and copying
        // this shape.
        val uri = context.getString(R.string.main_orders_target)
            .toUri()
        return NavigationCommand.DeepLinkCommand(NavDeepLinkRequest(uri, null, null))
    }

    override fun getDeliveryDestination(): NavigationCommand.DeepLinkCommand {
        val uri = context.getString(R.string.main_order_delivery_target)
            .toUri()
        return NavigationCommand.DeepLinkCommand(NavDeepLinkRequest(uri, null, null))
    }

    override fun getPaymentDestination(): NavigationCommand.DeepLinkCommand {
        val uri = context.getString(R.string.main_order_payment_target)
            .toUri()
        return NavigationCommand.DeepLinkCommand(NavDeepLinkRequest(uri, null, null))
    }

    override fun getReceiptDestination(): NavigationCommand.DeepLinkCommand {
        val uri = context.getString(R.string.main_order_receipt_target)
            .toUri()
        return NavigationCommand.DeepLinkCommand(NavDeepLinkRequest(uri, null, null))
    }

    override fun getCartDestination(): NavigationCommand.DeepLinkCommand {
        val uri = context.getString(R.string.main_order_cart_target)
            .toUri()
        return NavigationCommand.DeepLinkCommand(NavDeepLinkRequest(uri, null, null))
    }

    override fun getOrderDestination(order: Order): NavigationCommand.DeepLinkCommand {
        // The arguments are positional: orderClue, hash, an empty third slot, order1cNumber and
        // created. Reordering them moves values into different URI placeholders without any
        // compile-time error.
        val uri = context.getString(
            R.string.order_target,
            order.orderClue,
            order.hash,
            "",
            order.order1cNumber,
            order.created
        ).toUri()
        return NavigationCommand.DeepLinkCommand(NavDeepLinkRequest(uri, null, null))
    }
}
