/*
 * Builds a binding for an estimate card by finding five child views of the holder's item view by
 * fixed resource IDs, one after another, and then casting the root view to a card. Each lookup
 * first stores its ID in one shared variable. If a view is missing, the exception can then name
 * the exact resource, and the search stops at that first missing view.
 */
package ru.cynetro.petrovich.profile.presentation.profiletab.user

import androidx.viewbinding.ViewBindings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import databinding.ItemEstimateSimpleBinding

// Builds the binding of an estimate card from its holder's root view; fails if a required view is missing.
internal class EstimateSimpleViewBindingFactory : (RecyclerView.ViewHolder) -> ItemEstimateSimpleBinding {
    /**
     * Returns only after all five lookups succeed; otherwise it throws NullPointerException and
     * never returns a partial or null binding.
     */
    override fun invoke(viewHolder: RecyclerView.ViewHolder): ItemEstimateSimpleBinding {
        val rootView = viewHolder.itemView
        // Holds the ID of the lookup in progress; each step assigns it just before searching, so
        // the error branch below reads the ID that failed.
        var id: Int
        // The let block records the ID in id and passes it on unchanged; findChildViewById yields
        // null when no descendant has that ID.
        val title = ViewBindings.findChildViewById(rootView, 2131363603.let {
            id = it
            it
        }) as TextView?
        return if (title == null) {
            // getResourceName turns the numeric ID into its full resource name so the message is
            // readable; it throws Resources.NotFoundException if the ID is unknown.
            val resourceName = rootView.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        } else {
            val groupTitle =
                ViewBindings.findChildViewById(rootView, 2131363617.let { id = it; it }) as TextView?
            if (groupTitle == null) {
                val resourceName = rootView.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: ".plus(resourceName))
            } else {
                val totalCount =
                    ViewBindings.findChildViewById(rootView, 2131363704.let { id = it; it }) as TextView?
                if (totalCount == null) {
                    val resourceName = rootView.resources.getResourceName(id)
                    throw NullPointerException("Missing required view with ID: ".plus(resourceName))
                } else {
                    val totalPrice =
                        ViewBindings.findChildViewById(rootView, 2131363730.let { id = it; it }) as TextView?
                    if (totalPrice == null) {
                        val resourceName = rootView.resources.getResourceName(id)
                        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
                    } else {
                        // Unlike the four text fields, this one is kept as a plain View, so any
                        // widget type with this ID is accepted.
                        val products =
                            ViewBindings.findChildViewById(rootView, 2131363876.let { id = it; it }) as View?
                        if (products == null) {
                            val resourceName = rootView.resources.getResourceName(id)
                            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
                        } else {
                            // The cast throws ClassCastException if the holder's item view is not
                            // a MaterialCardView.
                            ItemEstimateSimpleBinding(
                                rootView as MaterialCardView,
                                title,
                                groupTitle,
                                totalCount,
                                totalPrice,
                                products,
                            )
                        }
                    }
                }
            }
        }
    }
}
