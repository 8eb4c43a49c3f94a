/*
 * Declares a factory that turns a product id and a quantity into a deep-link navigation command.
 */
package cart2

import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand

interface OutDestinations {

    fun createDestination(productId: Long, quantity: Long): NavigationCommand.DeepLinkCommand

}
