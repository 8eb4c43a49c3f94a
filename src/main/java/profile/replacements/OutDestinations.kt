/*
 * Contract for a deep link that opens the change-quantity dialog by numeric product id.
 */
package profile.replacements

import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand

interface OutDestinations {
    fun toChangeQuantityDialog(productId: Long): NavigationCommand.DeepLinkCommand
}
