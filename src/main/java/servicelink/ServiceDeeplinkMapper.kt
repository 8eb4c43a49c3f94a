/*
 * Turns a remote service entry into a navigation command, chosen by the service type. A link
 * service is handed to LinkResultFactory with the service URL. The shops service navigates by a
 * fixed action id. The barcode scanner, warehouse navigation, delivery calculator and order
 * search-and-pay services become deep link requests. Their URIs are read from string resources,
 * which is why a Context is held. Each deep link request is built with no action and no MIME type,
 * and each command built here gets null as its second argument.
 */
package servicelink

import android.content.Context
import android.net.Uri
import app.links.LinkResultFactory
import app.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDeepLinkRequest
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.service.R
import ru.cynetro.petrovich.service.data.model.list.RemoteService
import ru.cynetro.petrovich.service.data.model.list.ServiceType
import services.ServiceLinkMapper

class ServiceDeeplinkMapper (
    private val context: Context,
    private val documentDeeplinkHelper: LinkResultFactory
) : ServiceLinkMapper {
    /**
     * The when is used as the return value, so it must cover every ServiceType case, and a new
     * type needs a branch here.
     */
    override fun map(service: RemoteService): NavigationCommand {
        return when (service.type) {
            ServiceType.LINK -> {
                // Only the URL is passed on, and LinkResultFactory decides which command it
                // becomes.
                documentDeeplinkHelper.buildAltLink(service.urlLink)
            }
            ServiceType.FIND_PRODUCT_BY_BARCODE_SCANNER -> {
                NavigationCommand.DeepLinkCommand(
                    NavDeepLinkRequest(
                        uri = Uri.parse(context.getString(R.string.barcode_scanner_deeplink)),
                        action = null,
                        mimeType = null
                    ),
                    null
                )
            }
            ServiceType.SHOPS -> {
                // Unlike the deep link cases, shops navigate by an action id rather than by a URI.
                NavigationCommand.DirectionsCommand(
                    ActionOnlyNavDirections(R.id.action_servicesFragment_to_shopsFragment),
                    null
                )
            }
            ServiceType.WAREHOUSE_NAVIGATION -> {
                NavigationCommand.DeepLinkCommand(
                    NavDeepLinkRequest(
                        uri = Uri.parse(context.getString(R.string.warehouse_navigation_deeplink)),
                        action = null,
                        mimeType = null
                    ),
                    null
                )
            }
            ServiceType.DELIVERY_CALCULATOR -> {
                NavigationCommand.DeepLinkCommand(
                    NavDeepLinkRequest(
                        uri = Uri.parse(context.getString(R.string.delivery_calculator_deeplink)),
                        action = null,
                        mimeType = null
                    ),
                    null
                )
            }
            ServiceType.SEARCH_AND_PAY_ORDER -> {
                NavigationCommand.DeepLinkCommand(
                    NavDeepLinkRequest(
                        uri = Uri.parse(context.getString(R.string.search_and_pay_order_deeplink)),
                        action = null,
                        mimeType = null
                    ),
                    null
                )
            }
        }
    }
}
