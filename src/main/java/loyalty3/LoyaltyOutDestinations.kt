/*
 * Supplies the outbound deep-link route for the loyalty flow.
 */
package loyalty3

import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand

interface LoyaltyOutDestinations {
    fun getRoute(): NavigationCommand.DeepLinkCommand
}
