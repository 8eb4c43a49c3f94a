package app.promos2

import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand

/**
 * The promos list's destinations: one promo, with all its sections and the default sort.
 */
class PromosDestinations {
    fun promo(promoId: Long) = NavigationCommand.DirectionsCommand(ActionPromosToPromoDirections(promoId, 0, null, null, null))
}
