package app.promos2

import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand

/**
 * The promos list's destinations: one promo, all its sections (-1) with the default sort.
 */
class PromosDestinations {
    fun promo(promoId: Long) = NavigationCommand.DirectionsCommand(ActionPromosToPromoDirections(promoId, -1, null, null, null))
}
