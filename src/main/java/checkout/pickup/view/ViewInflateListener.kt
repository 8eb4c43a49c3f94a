/*
 * Fills in a view binding when a ViewStub inflates, with the branch picked by kind. For kind 0 the
 * inflated TextView is wrapped in a CaptionBinding and handed to a
 * BaseCheckoutPickupSubdivisionViewBinder; for any other kind the layout is bound as a loyalty
 * card, given to a LoyaltyCardView and wired with click listeners. The listener must be set on the
 * stub before it inflates, since the owner's binding fields are set only from onInflate.
 */
package checkout.pickup.view

import androidx.viewbinding.ViewBindings
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.CaptionBinding
import app.loyalty.binding.LoyaltyCardActionListener
import app.loyalty.binding.LoyaltyCardNavListener
import com.google.android.material.button.MaterialButton
import ru.cynetro.petrovich.cart.presentation.checkout.pickup.base.BaseCheckoutPickupSubdivisionViewBinder
import ru.cynetro.petrovich.loyalty.presentation.views.LoyaltyCardView
import ui.binding3.LoyaltyCardBinding

/**
 * owner must be a BaseCheckoutPickupSubdivisionViewBinder when kind is 0 and a LoyaltyCardView
 * otherwise, or the cast throws ClassCastException.
 */
class ViewInflateListener(
    val owner: Any,
    val kind: Int
) : ViewStub.OnInflateListener {
    /**
     * stub is never read here; missing views are reported by throwing NullPointerException, so a
     * layout without the expected children fails at inflation time.
     */
    override fun onInflate(stub: ViewStub?, inflated: View?) {
        when (kind) {
            // Any kind other than 0, negatives included, falls through to the loyalty card branch.
            0 -> {
                val binder = owner as BaseCheckoutPickupSubdivisionViewBinder
                if (inflated == null) {
                    // A null inflated view is rejected with the message rootView before the
                    // TextView cast.
                    throw NullPointerException("rootView")
                }
                // The whole inflated view must itself be a TextView; it becomes the caption
                // binding stored as changeOrderBinding.
                val caption = CaptionBinding((inflated as TextView))
                binder.changeOrderBinding = caption
            }
            else -> {
                // inflated is dereferenced with !! here, so a null view throws before any lookup.
                val cardView = owner as LoyaltyCardView
                // Children are clipped to the root's outline, which by default is derived from its
                // background.
                inflated!!.setClipToOutline(true)
                // Bind the inflated loyalty card layout; each required child must be present
                val button = ViewBindings.findChildViewById(inflated, 2131362199) as MaterialButton?
                if (button != null) {
                    // Lookups run in a fixed order; the first ID with no matching child decides
                    // which error is thrown, and later IDs are not searched.
                    val icon = ViewBindings.findChildViewById(inflated, 2131362674) as ImageView?
                    if (icon != null) {
                        val secondIcon = ViewBindings.findChildViewById(inflated, 2131362676) as ImageView?
                        if (secondIcon != null) {
                            val progressBar = ViewBindings.findChildViewById(inflated, 2131363038) as ProgressBar?
                            if (progressBar != null) {
                                val firstLabel = ViewBindings.findChildViewById(inflated, 2131363480) as TextView?
                                if (firstLabel != null) {
                                    val secondLabel = ViewBindings.findChildViewById(inflated, 2131363560) as TextView?
                                    if (secondLabel != null) {
                                        val thirdLabel = ViewBindings.findChildViewById(inflated, 2131363681) as TextView?
                                        if (thirdLabel != null) {
                                            val fourthLabel = ViewBindings.findChildViewById(inflated, 2131363731) as TextView?
                                            if (fourthLabel != null) {
                                                // The root must be a ConstraintLayout or the cast
                                                // throws; the binding gets the button, the first
                                                // icon, the progress bar and the first three labels.
                                                val loyaltyBinding = LoyaltyCardBinding((inflated as ConstraintLayout), button, icon, progressBar, firstLabel, secondLabel, thirdLabel)
                                                cardView.binding = loyaltyBinding
                                                // The binding is stored on cardView before any
                                                // listener is attached; the button's listener is
                                                // built with cardView and 1.
                                                button.setOnClickListener(LoyaltyCardActionListener(cardView, 1))
                                                val currentBinding = cardView.binding
                                                // The binding is re-read and null-checked, so the
                                                // root click listener is attached only when cardView
                                                // holds a binding with a non-null root; every path
                                                // then returns normally.
                                                if (currentBinding != null) {
                                                    val root = currentBinding.getRoot()
                                                    if (root != null) {
                                                        root.setOnClickListener(LoyaltyCardNavListener(cardView, 1))
                                                        return
                                                    } else {
                                                        return
                                                    }
                                                }
                                                return
                                            } else {
                                                // Each else branch turns the missing ID into its
                                                // resource entry name for the message;
                                                // getResourceName throws Resources.NotFoundException
                                                // if the ID is unknown.
                                                val resourceName = inflated.getResources().getResourceName(2131363731)
                                                throw NullPointerException("Missing required view with ID: " + resourceName)
                                            }
                                        } else {
                                            val resourceName = inflated.getResources().getResourceName(2131363681)
                                            throw NullPointerException("Missing required view with ID: " + resourceName)
                                        }
                                    } else {
                                        val resourceName = inflated.getResources().getResourceName(2131363560)
                                        throw NullPointerException("Missing required view with ID: " + resourceName)
                                    }
                                } else {
                                    val resourceName = inflated.getResources().getResourceName(2131363480)
                                    throw NullPointerException("Missing required view with ID: " + resourceName)
                                }
                            } else {
                                val resourceName = inflated.getResources().getResourceName(2131363038)
                                throw NullPointerException("Missing required view with ID: " + resourceName)
                            }
                        } else {
                            val resourceName = inflated.getResources().getResourceName(2131362676)
                            throw NullPointerException("Missing required view with ID: " + resourceName)
                        }
                    } else {
                        val resourceName = inflated.getResources().getResourceName(2131362674)
                        throw NullPointerException("Missing required view with ID: " + resourceName)
                    }
                } else {
                    val resourceName = inflated.getResources().getResourceName(2131362199)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                }
            }
        }
    }
}
