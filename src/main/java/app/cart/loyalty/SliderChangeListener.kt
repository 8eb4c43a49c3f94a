/*
 * On a user drag of the accrue slider, shows the value formatted as currency and stores a value
 * derived from the slider's default in the handler.
 */
package app.cart.loyalty

import app.binding.CartLoyaltyCardClubBinding
import app.format.PriceFormatter
import cartsummary.CartSliderDetails
import com.google.android.material.slider.Slider
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.cart.presentation.cart.content.loyalty.card.CartLoyaltyCardClubViewHolder

class SliderChangeListener(
    val binding: CartLoyaltyCardClubBinding,
    val holder: CartLoyaltyCardClubViewHolder,
    val slider: CartSliderDetails
) : Slider.OnChangeListener {

    override fun onValueChange(view: Slider, value: Float, fromUser: Boolean) {
        if (fromUser) {
            binding.accruePointsValue.text =
                holder.itemView.context.getString(
                    R.string.cart_loyalty_accrue_points_value,
                    PriceFormatter().formatCurrency(value.toDouble(), true)
                )
            // Subtracts the value as a hundredth from the default: with default 1 and value 20, 1
            // - 0.2 gives 0.8.
            val sliderValue = slider.default - value / 100f
            holder.cartLoyaltyCardClubHandler.setSliderValue(sliderValue)
        }
    }
}
