/*
 * Provides the order-list item as a deep link to the user's orders.
 */
package app.links2

import ru.cynetro.petrovich.R

import android.content.Context
import androidx.core.net.toUri
import androidx.navigation.NavDeepLinkRequest
import orders.list.OrderItemProvider
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand

class FallbackLinkFactory(private val context: Context) : OrderItemProvider {
    /**
     * The URI comes from the link_orders_my string resource. The request has no action or MIME
     * type, and the command passes null as its second argument.
     */
    override fun getItem() = NavigationCommand.DeepLinkCommand(
        NavDeepLinkRequest(context.getString(R.string.link_orders_my).toUri(), null, null),
        null
    )
}
