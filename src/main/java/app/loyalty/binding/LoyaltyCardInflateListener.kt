/*
 * Finishes a loyalty card ViewStub once it inflates. Based on the variant given at construction,
 * it binds the inflated ConstraintLayout to one of three view bindings, attaches click listeners
 * that carry numeric codes, and stores the binding on the LoyaltyCardView so the card can reach
 * the new views later. It must be registered on the stub before inflation, because onInflate runs
 * only then.
 */
package app.loyalty.binding

import android.view.View
import android.view.ViewStub
import androidx.constraintlayout.widget.ConstraintLayout
import ru.cynetro.petrovich.loyalty.presentation.views.LoyaltyCardView
import ui.binding3.EmptyLayoutBinding
import ui.binding3.LoyaltyCardFullBinding
import ui.binding3.TextButtonBinding

class LoyaltyCardInflateListener(
    private val cardView: LoyaltyCardView,
    private val variant: Int,
) : ViewStub.OnInflateListener {

    override fun onInflate(stub: ViewStub?, inflated: View?) {
        // Variants 0 and 1 are named. Any other value inflates the full card.
        when (variant) {
            AVAILABLE_UNIFIED_BARCODE -> {
                // inflated is asserted non-null, and clipping to its outline keeps children inside
                // the background's shape.
                inflated!!.clipToOutline = true
                // The cast requires the stub's layout root to be a ConstraintLayout; otherwise it
                // throws ClassCastException.
                cardView.emptyLayoutBinding = EmptyLayoutBinding.bind(inflated as ConstraintLayout)
            }
            CONNECT_GOOGLE_WALLET -> {
                inflated!!.clipToOutline = true
                val txtButtonBinding = TextButtonBinding.bind(inflated as ConstraintLayout)
                txtButtonBinding.textButton.setOnClickListener(
                    LoyaltyCardButtonListener(cardView, 1)
                )
                cardView.textButtonBinding = txtButtonBinding
            }
            else -> {
                inflated!!.clipToOutline = true
                val binding = LoyaltyCardFullBinding.bind(inflated as ConstraintLayout)
                binding.root.setOnClickListener(
                    LoyaltyCardButtonListener(cardView, 2)
                )
                // Code 3 is outside LoyaltyCardClickListener's named codes, so a click here
                // reaches its UB barcode branch.
                binding.barcodeButton.setOnClickListener(
                    LoyaltyCardClickListener(cardView, 3)
                )
                cardView.fullCardBinding = binding
            }
        }
    }

    private companion object {
        const val AVAILABLE_UNIFIED_BARCODE = 0
        const val CONNECT_GOOGLE_WALLET = 1
    }
}
