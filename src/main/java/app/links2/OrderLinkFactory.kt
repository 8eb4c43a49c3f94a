/*
 * Turns order identifiers into deep-link navigation commands. Each method formats a string
 * resource with its arguments, parses the result as a URI and wraps it in a NavDeepLinkRequest
 * with no action or MIME type. That request is then wrapped in a command whose second argument is
 * null.
 */
package app.links2

import ru.cynetro.petrovich.R

import android.content.Context
import androidx.core.net.toUri
import androidx.navigation.NavDeepLinkRequest
import app.order.navigation.ResultProvider
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand

class OrderLinkFactory(private val context: Context) : ResultProvider {
    /**
     * The link_order_details resource receives the id followed by a constant -1 as its second
     * format argument.
     */
    override fun fetchById(id: Int) = NavigationCommand.DeepLinkCommand(
        NavDeepLinkRequest(context.getString(R.string.link_order_details, id, -1).toUri(), null, null),
        null
    )

    override fun fetchByKey(orderId: String) = NavigationCommand.DeepLinkCommand(
        NavDeepLinkRequest(context.getString(R.string.link_order_by_number, orderId).toUri(), null, null),
        null
    )

    /**
     * The third format argument is always the literal text "false", produced by false.toString().
     */
    override fun fetchByIds(orderGuid: String, orderNumber: String) = NavigationCommand.DeepLinkCommand(
        NavDeepLinkRequest(
            context.getString(R.string.link_orders_by_ids, orderGuid, orderNumber, false.toString()).toUri(),
            null,
            null
        ),
        null
    )

    /**
     * This link takes no format arguments, so it is the same on every call.
     */
    override fun fetchAll() = NavigationCommand.DeepLinkCommand(
        NavDeepLinkRequest(context.getString(R.string.link_orders).toUri(), null, null),
        null
    )

    override fun fetchSupport(orderId: String) = NavigationCommand.DeepLinkCommand(
        NavDeepLinkRequest(context.getString(R.string.link_support_services, orderId).toUri(), null, null),
        null
    )
}
