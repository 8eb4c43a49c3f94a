/*
 * Creates deep-link commands for two exits: a home link that trims the back stack, and an
 * order-details link formatted from order identifiers. Both parse a string-resource template into
 * a Uri wrapped in a NavDeepLinkRequest with no action or MIME type.
 */
package app.navigation.deeplink

import androidx.navigation.NavDeepLinkRequest
import order.created.OrderCreatedOutDestinations
import android.content.Context
import android.net.Uri
import androidx.navigation.NavOptions
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand

class OrderDeeplinkCommands(private val context: Context) : OrderCreatedOutDestinations {

    override fun toMain(): NavigationCommand.DeepLinkCommand {
        val uri = Uri.parse(context.getString(R.string.common_home_deeplink))
        // With inclusive set to true, setPopUpTo removes mainDestination2 and everything above it
        // from the back stack before the home destination opens.
        return NavigationCommand.DeepLinkCommand(
            NavDeepLinkRequest(uri, null, null),
            NavOptions.Builder()
                .setPopUpTo(R.id.mainDestination2, true)
                .build()
        )
    }

    override fun toOrderDetails(
        orderHash: String,
        orderId: String,
        order1cNumber: String,
        orderNumber: Long?
    ): NavigationCommand.DeepLinkCommand {
        // After a fixed leading argument come the hash, id, order1cNumber and orderNumber, in the
        // order the template's placeholders expect; orderNumber is nullable and is passed to the
        // formatter even when null.
        val uri = Uri.parse(
            context.getString(
                R.string.cart_successful_order_deeplink_template,
                "",
                orderHash,
                orderId,
                order1cNumber,
                orderNumber
            )
        )
        return NavigationCommand.DeepLinkCommand(NavDeepLinkRequest(uri, null, null), null)
    }

}
