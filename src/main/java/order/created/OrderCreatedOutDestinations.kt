/*
 * Lists the two screens the order-created screen may leave for, each returned as a deep-link
 * navigation command.
 */
package order.created

import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand

interface OrderCreatedOutDestinations {

    fun toOrderDetails(orderHash: String, orderId: String, order1cNumber: String, dateCreated: Long?): NavigationCommand.DeepLinkCommand

    fun toMain(): NavigationCommand.DeepLinkCommand
}
