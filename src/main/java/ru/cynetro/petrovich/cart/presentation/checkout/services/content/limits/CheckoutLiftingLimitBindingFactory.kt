/*
 * Builds a ConstraintRecyclerTextBinding from a RecyclerView item view by looking up five required
 * children in a fixed order and failing on the first one that is absent. All five must exist, but
 * only the RecyclerView and the first TextView are passed to the binding, together with the root
 * cast to ConstraintLayout.
 */
package ru.cynetro.petrovich.cart.presentation.checkout.services.content.limits

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ConstraintRecyclerTextBinding
import ru.cynetro.petrovich.R

class CheckoutLiftingLimitBindingFactory : (RecyclerView.ViewHolder) -> ConstraintRecyclerTextBinding {

    /**
     * Each lookup searches beneath the item view by id, so the same holder yields the same
     * children on every call.
     */
    override fun invoke(viewHolder: RecyclerView.ViewHolder): ConstraintRecyclerTextBinding {
        val rootView = viewHolder.itemView
        // Every required child must be present; the id of the first missing one is reported
        var missingId = 2131362686
        if (ViewBindings.findChildViewById<ImageView>(rootView, 2131362686) != null) {
            missingId = 2131363107
            val recycler = ViewBindings.findChildViewById<RecyclerView>(rootView, 2131363107)
            if (recycler != null) {
                missingId = R.id.cartCompanyName
                val text = ViewBindings.findChildViewById<TextView>(rootView, R.id.cartCompanyName)
                if (text != null) {
                    missingId = R.id.textViewEmailSignInHint
                    if (ViewBindings.findChildViewById<TextView>(rootView, R.id.textViewEmailSignInHint) != null) {
                        missingId = 2131363800
                        if (ViewBindings.findChildViewById<View>(rootView, 2131363800) != null) {
                            // The cast assumes the item root is a ConstraintLayout; any other root
                            // type throws ClassCastException here instead of the missing-view
                            // error below.
                            return ConstraintRecyclerTextBinding(rootView as ConstraintLayout, recycler, text)
                        }
                    }
                }
            }
        }
        // missingId is updated before every lookup, so on any failure it holds the id of the child
        // that was not found, and getResourceName turns it into a readable name.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
