/*
 * Gathers a cart's totals, points, applied and available campaigns, status flags and ordering
 * message into one object.
 */
package cartsummary

import ru.cynetro.petrovich.cartcore.data.model.cart.CartActionCampaign

class CartSummary(
    val totals: CartPointsDetails,
    val points: CartPoints,
    val appliedCampaigns: List<CartActionCampaign>,
    val availableCampaigns: List<CartActionCampaign>,
    val isEligible: Boolean,
    val isFreeDelivery: Boolean,
    val isPickup: Boolean,
    val isBonusAvailable: Boolean,
    val isExpress: Boolean,
    val isReadOnly: Boolean,
    val isLocked: Boolean,
    val orderingMessage: String,
    orderClue: String
)
