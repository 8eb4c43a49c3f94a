package app.order.navigation

import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand

/** The order screen's links out of the orders part (OrderLinkFactory builds them from the app's link strings). */
interface ResultProvider {
    fun fetchById(id: Int): NavigationCommand.DeepLinkCommand

    fun fetchByKey(orderId: String): NavigationCommand.DeepLinkCommand

    fun fetchByIds(orderGuid: String, orderNumber: String): NavigationCommand.DeepLinkCommand

    fun fetchAll(): NavigationCommand.DeepLinkCommand

    /** The support sheet about the order. */
    fun fetchSupport(orderId: String): NavigationCommand.DeepLinkCommand
}
