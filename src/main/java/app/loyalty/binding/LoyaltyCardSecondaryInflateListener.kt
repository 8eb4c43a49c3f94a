/*
 * Finishes the loyalty card's secondary ViewStub once it inflates. Variant 0 binds an
 * icon-and-text layout, and any other value binds an action layout. Either way the binding is
 * stored on the LoyaltyCardView and its text gets a click listener with a numeric code.
 */
package app.loyalty.binding

import android.view.View
import android.view.ViewStub
import androidx.constraintlayout.widget.ConstraintLayout
import ru.cynetro.petrovich.loyalty.presentation.views.LoyaltyCardView
import ui.binding3.ActionLayoutBinding
import ui.binding3.IconTextBinding

class LoyaltyCardSecondaryInflateListener(
    private val cardView: LoyaltyCardView,
    private val variant: Int,
) : ViewStub.OnInflateListener {
    override fun onInflate(stub: ViewStub?, inflated: View?) {
        when (variant) {
            AVAILABLE_WHILE_NEGATIVE -> {
                // inflated is asserted non-null and cast to ConstraintLayout below, so the stub's
                // layout must have that root.
                inflated!!.clipToOutline = true
                val binding = IconTextBinding.bind(inflated as ConstraintLayout)
                binding.actionLayoutContentTxt.setOnClickListener(
                    LoyaltyCardActionListener(cardView, 2)
                )
                cardView.iconTextBinding = binding
            }
            else -> {
                inflated!!.clipToOutline = true
                val binding = ActionLayoutBinding.bind(inflated as ConstraintLayout)
                // The binding is stored before the listener is attached; both happen within this
                // call, so the card sees a wired binding afterwards.
                cardView.actionLayoutBinding = binding
                binding.actionLayoutContentTxt.setOnClickListener(
                    LoyaltyCardButtonListener(cardView, 0)
                )
            }
        }
    }

    private companion object {
        const val AVAILABLE_WHILE_NEGATIVE = 0
    }
}
