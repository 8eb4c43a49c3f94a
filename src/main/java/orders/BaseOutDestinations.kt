package orders

import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.orderscore.data.model.Order

/** Where the orders screens lead out: a link, the site, the orders tab's pages, the cart and an order (OrderLinkProvider). */
interface BaseOutDestinations {
    fun getLink(link: String): NavigationCommand.DeepLinkCommand

    fun getSiteDestination(): NavigationCommand.DeepLinkCommand

    fun getOrdersDestination(): NavigationCommand.DeepLinkCommand

    fun getDeliveryDestination(): NavigationCommand.DeepLinkCommand

    fun getPaymentDestination(): NavigationCommand.DeepLinkCommand

    fun getReceiptDestination(): NavigationCommand.DeepLinkCommand

    fun getCartDestination(): NavigationCommand.DeepLinkCommand

    fun getOrderDestination(order: Order): NavigationCommand.DeepLinkCommand
}
