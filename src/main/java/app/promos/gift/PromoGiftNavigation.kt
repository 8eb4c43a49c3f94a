/*
 * Builds the deep-link command that opens the change-quantity screen for a gift product in a
 * promo.
 */
package app.promos.gift

import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand

interface PromoGiftNavigation {
    fun toChangeProductQuantity(
        promoId: String,
        promoTitle: String?,
        productId: Long,
        hasQuantity: Boolean,
        giftId: Long
    ): NavigationCommand.DeepLinkCommand
}
