/*
 * Serves as one slider listener for two layouts, chosen by kind: kind 0 treats first and second as
 * the club card binding and its view holder, and any other kind treats them as a range slider and
 * its binding. In both branches only user-driven changes act; programmatic value changes are
 * ignored. A wrong pairing of kind and arguments fails with ClassCastException when the slider
 * moves, not when the listener is built.
 */
package app.cart.loyalty

import app.binding.CartLoyaltyCardClubBinding
import databinding.SliderRangeBinding
import app.numeric.formatFloatCompact
import com.google.android.material.slider.RangeSlider
import com.google.android.material.slider.Slider
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.cart.presentation.cart.content.loyalty.card.CartLoyaltyCardClubViewHolder

class RangeSliderListener(
    val kind: Int,
    val first: Any,
    val second: Any
) : Slider.OnChangeListener {

    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) = handleValueChange(slider, value, fromUser)


    fun handleValueChange(view: Any?, value: Float, fromUser: Boolean) {
        when (kind) {
            0 -> {
                val slider = view as Slider
                val binding = first as CartLoyaltyCardClubBinding
                val holder = second as CartLoyaltyCardClubViewHolder
                if (fromUser) {
                    // Shows the dragged value grouped by the holder's formatter, then stores that
                    // same value as the points ratio.
                    binding.spendPointsValue.text =
                        holder.itemView.resources.getString(
                            R.string.cart_loyalty_spend_points_value,
                            holder.decimalFormatter.formatGrouped(value.toDouble())
                        )
                    holder.cartLoyaltyCardClubHandler.setPointsRatio(value)
                }
            }
            else -> {
                val slider = view as RangeSlider
                val rangeSlider = first as RangeSlider
                val sliderRangeBinding = second as SliderRangeBinding
                if (fromUser) {
                    // Both bounds are read from the range slider passed as first, not from the
                    // value argument, and are written as compact text into the from and to fields.
                    val min = rangeSlider.values[0]
                    val max = rangeSlider.values[1]
                    sliderRangeBinding.editTextFrom.setText(min.formatFloatCompact())
                    sliderRangeBinding.editTextTo.setText(max.formatFloatCompact())
                }
            }
        }
    }
}
