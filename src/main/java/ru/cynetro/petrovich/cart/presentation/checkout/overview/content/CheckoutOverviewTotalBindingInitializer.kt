/*
 * Builds a CheckoutOverviewTotalBinding from a view holder's existing item view by looking up each
 * required child by id. Every lookup runs in a fixed order, and the first missing view stops the
 * build with a NullPointerException naming that id's resource. Of the 13 lookups, 10 results go
 * into the binding; the other three are only checked for presence. The root view itself must be a
 * LinearLayout, or the final cast fails.
 */
package ru.cynetro.petrovich.cart.presentation.checkout.overview.content

import androidx.viewbinding.ViewBindings
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.cynetro.petrovich.cart.R
import app.binding.CheckoutOverviewTotalBinding

/**
 * Implementing the function type lets an instance be passed wherever a (RecyclerView.ViewHolder)
 * -> CheckoutOverviewTotalBinding function is expected, and called like a lambda.
 */
internal class CheckoutOverviewTotalBindingInitializer : (RecyclerView.ViewHolder) -> CheckoutOverviewTotalBinding {

    override fun invoke(viewHolder: RecyclerView.ViewHolder): CheckoutOverviewTotalBinding {
        // Reassigned before each lookup so the error message always names the id that was just
        // searched for.
        var __id: Int
        val rootView = viewHolder.itemView
        __id = R.id.certificatesLayout
        val certificatesLayout = ViewBindings.findChildViewById(rootView, __id) as LinearLayout?
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(__id))
        __id = R.id.deliveryDescriptionTextView
        // Result discarded: this view only has to exist under the root.
        ViewBindings.findChildViewById(rootView, __id) as LinearLayout?
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(__id))
        __id = R.id.moneyLayout
        val moneyLayout = ViewBindings.findChildViewById(rootView, __id) as LinearLayout?
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(__id))
        __id = R.id.pointsLayout
        // Checked for presence only, like the delivery description view; pointsTextView is still
        // kept below.
        ViewBindings.findChildViewById(rootView, __id) as LinearLayout?
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(__id))
        __id = R.id.certificatesTextView
        val certificatesTextView = ViewBindings.findChildViewById(rootView, __id) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(__id))
        __id = R.id.certificatesTotalTextView
        val certificatesTotalTextView = ViewBindings.findChildViewById(rootView, __id) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(__id))
        __id = R.id.deliveryTextView
        val deliveryTextView = ViewBindings.findChildViewById(rootView, __id) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(__id))
        __id = R.id.monetaryReward
        val monetaryRewardTextView = ViewBindings.findChildViewById(rootView, __id) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(__id))
        __id = R.id.monetaryRewardTotalTextView
        val monetaryRewardTotalTextView = ViewBindings.findChildViewById(rootView, __id) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(__id))
        __id = R.id.moneyTextView
        val moneyTextView = ViewBindings.findChildViewById(rootView, __id) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(__id))
        __id = R.id.moneyTotalTextView
        val moneyTotalTextView = ViewBindings.findChildViewById(rootView, __id) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(__id))
        __id = R.id.pointsTextView
        val pointsTextView = ViewBindings.findChildViewById(rootView, __id) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(__id))
        __id = R.id.totalTextView
        // Last presence-only check; the total text view is not part of the returned binding.
        ViewBindings.findChildViewById(rootView, __id) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(__id))
        // Arguments are positional, so this order must match the binding constructor's parameter
        // order exactly; a swap of two views of the same type would still compile.
        return CheckoutOverviewTotalBinding(
                rootView as LinearLayout,
                certificatesLayout,
                moneyLayout,
                certificatesTextView,
                certificatesTotalTextView,
                deliveryTextView,
                monetaryRewardTextView,
                monetaryRewardTotalTextView,
                moneyTextView,
                moneyTotalTextView,
                pointsTextView
        )
    }
}
