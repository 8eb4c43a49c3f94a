/*
 * A callback accepting a CartActionCampaign that discards its argument and has no effect.
 */
package ru.cynetro.petrovich.cart.presentation.cart.content

import ru.cynetro.petrovich.cartcore.data.model.cart.CartActionCampaign

private object CampaignsClick : (CartActionCampaign) -> Unit {
    override fun invoke(p1: CartActionCampaign) = Unit
}
