/*
 * A custom ConstraintLayout that inflates a radio-item layout into itself and fills its two text
 * views from XML attributes; loyaltyType starts as null and is only set by code that uses the
 * view.
 */
package ru.cynetro.petrovich.loyalty.presentation.choose

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import ru.cynetro.petrovich.loyalty.R
import ru.cynetro.petrovich.loyalty.data.model.LoyaltyType
import ui.binding3.RadioItemBinding

class SelectLoyaltyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    val binding: RadioItemBinding

    var loyaltyType: LoyaltyType? = null

    init {
        binding = RadioItemBinding.inflate(LayoutInflater.from(context), this)
        context.obtainStyledAttributes(attrs, R.styleable.SelectLoyaltyView, DEFAULT_VALUE, DEFAULT_VALUE)
            .run {
                // Indexes 0 and 1 are positions in the R.styleable.SelectLoyaltyView array, so
                // reordering that styleable swaps the two texts.
                binding.textSecondary.text = getString(1)
                binding.textPrimary.text = getString(0)
                // The TypedArray must not be read after recycle, so both reads come first.
                recycle()
            }
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
