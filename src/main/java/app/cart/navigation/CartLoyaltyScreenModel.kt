/*
 * Holds the loyalty values shown on the cart screen and decides which point totals may be
 * displayed. Both methods apply the same gate: a FIZ user, the matching enabled flag, the CLUB
 * loyalty type and the CARD state. If any of these fails, they return null.
 */
package app.cart.navigation

import app.numeric.approxEquals
import ru.cynetro.petrovich.cart.data.models.cart.loyalty.CartCardLoyaltyState
import ru.cynetro.petrovich.commoncore.data.model.UserType
import ru.cynetro.petrovich.loyalty.data.model.LoyaltyType

data class CartLoyaltyScreenModel(
    val cartCardLoyaltyClubNumber: String? = null,
    val currentClubLoyaltySpendingPoints: Float? = null,
    val currentLoyaltyType: LoyaltyType? = null,
    val isSpendingEnable: Boolean = false,
    val currentClubLoyaltyAccruePoints: Float? = null,
    val isAccrueEnable: Boolean = false,
    val pinLength: Int = 4
) {
    fun accruePointsFor(state: CartCardLoyaltyState, userType: UserType) =
        if (userType == UserType.FIZ && isAccrueEnable && currentLoyaltyType == LoyaltyType.CLUB && state == CartCardLoyaltyState.CARD) {
            // takeIf also filters out null and near-zero totals. For example, 12.5f is returned,
            // while null or 0f gives null, so callers can treat null as nothing to show.
            currentClubLoyaltyAccruePoints.takeIf { points -> points?.toDouble()?.approxEquals(0.0)?.not() ?: false }
        } else {
            null
        }

    fun spendingPointsFor(state: CartCardLoyaltyState, userType: UserType) =
        if (userType == UserType.FIZ && isSpendingEnable && currentLoyaltyType == LoyaltyType.CLUB && state == CartCardLoyaltyState.CARD) {
            currentClubLoyaltySpendingPoints.takeIf { points -> points?.toDouble()?.approxEquals(0.0)?.not() ?: false }
        } else {
            null
        }
}
