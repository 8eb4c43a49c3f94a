/*
 * Contract for an object that hands out a DeepLinkCommand through getItem.
 */
package orders.list

import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand

interface OrderItemProvider{
    fun getItem() : NavigationCommand.DeepLinkCommand
}
