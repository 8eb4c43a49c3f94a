/*
 * Declares how the promo screens obtain deep-link navigation commands, one for a product listing
 * and one for changing a product's quantity.
 */
package promo.nav

import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand

interface PromoActionFactory {

    fun productsAction(
        promoId: Long,
        categoryCode: Long,
        productCode: Long,
        query: String?,
        toBasket: Boolean
    ): NavigationCommand.DeepLinkCommand

    fun changeQuantityAction(
        productId: String
    ): NavigationCommand.DeepLinkCommand
}
