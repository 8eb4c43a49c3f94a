/*
 * Forwards each finished edit of the points field to the club card handler as a string; the other
 * two TextWatcher callbacks do nothing.
 */
package app.cart.loyalty

import android.text.Editable
import android.text.TextWatcher
import app.binding.CartLoyaltyCardClubBinding
import ru.cynetro.petrovich.cart.presentation.cart.content.loyalty.card.CartLoyaltyCardClubViewHolder

class PointsInputWatcher(
    val binding: CartLoyaltyCardClubBinding,
    val holder: CartLoyaltyCardClubViewHolder
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        // A null Editable becomes an empty string, so the handler always receives a non-null
        // value.
        holder.cartLoyaltyCardClubHandler.setPointsInput(s?.toString().orEmpty())
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
}
