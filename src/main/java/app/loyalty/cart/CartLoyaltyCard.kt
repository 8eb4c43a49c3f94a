/*
 * Pairs loyalty details with one card's details; club data is optional and may be null.
 */
package app.loyalty.cart

import ru.cynetro.petrovich.loyalty.data.model.ClubLoyaltyData
import ru.cynetro.petrovich.loyalty.data.model.LoyaltyCardDetail
import ru.cynetro.petrovich.loyalty.data.model.LoyaltyDetail

data class CartLoyaltyCard(
    val loyalty: LoyaltyDetail,
    val card: LoyaltyCardDetail,
    val club: ClubLoyaltyData?,
)
