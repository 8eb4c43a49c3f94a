/*
 * Handles the accrue-points switch by showing or hiding the accrue group and passing the new
 * checked state to the club card handler with update set.
 */
package app.cart.loyalty

import app.binding.CartLoyaltyCardClubBinding
import android.widget.CompoundButton
import ru.cynetro.petrovich.cart.presentation.cart.content.loyalty.card.CartLoyaltyCardClubViewHolder

class AccrueSwitchListener(
    val binding: CartLoyaltyCardClubBinding,
    val holder: CartLoyaltyCardClubViewHolder
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // 0 and 8 are View.VISIBLE and View.GONE, so unchecking collapses the accrue controls.
        binding.groupAccruePoints.visibility = if (isChecked) 0 else 8
        holder.cartLoyaltyCardClubHandler.setAccrueEnabled(isChecked, true)
    }
}
