/*
 * Handles the spend-points switch by combining the user's choice with whether spending is allowed,
 * updating visibility, the error text and the handler state.
 */
package app.cart.loyalty

import app.binding.CartLoyaltyCardClubBinding
import android.widget.CompoundButton
import ru.cynetro.petrovich.cart.presentation.cart.content.loyalty.card.CartLoyaltyCardClubViewHolder

class SpendPointsSwitchListener(
    val holder: CartLoyaltyCardClubViewHolder,
    val spendAllowed: Boolean,
    val accrueAllowed: Boolean,
    val binding: CartLoyaltyCardClubBinding
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        val showSpend = isChecked && spendAllowed
        holder.updateSpendPointsVisibility(showSpend, accrueAllowed)
        // The error shows only when the switch is on but spending is disallowed; the handler gets
        // true only when both hold, so a disallowed switch leaves spending off in state.
        binding.textViewSpendPointsUnavailableError.visibility =
            if (isChecked && !spendAllowed) 0 else 8
        holder.cartLoyaltyCardClubHandler.setSpendEnabled(isChecked && spendAllowed, true)
    }
}
