package app.navigation3

import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand

interface DialogMessageFactory {

    /**
     * The order found by the order scanner, by its guid and number, comes back as a deep-link command.
     */
    fun warehouseOrder(orderGuid: String, orderNumber: String): NavigationCommand.DeepLinkCommand
}
