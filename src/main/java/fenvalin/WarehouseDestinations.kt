/*
 * Declares the single deep-link destination leaving the warehouse screen.
 */
package fenvalin

import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand

interface WarehouseDestinations {
    fun getDestination(): NavigationCommand.DeepLinkCommand

}
