/*
 * Builds a card-list binding for a kit item by looking up each required child view of the holder's
 * item view and stopping at the first one that is absent. Lookups run in a fixed order, so the
 * exception names the earliest missing view in that order. The finished binding takes the item
 * view itself as its root.
 */
package ru.cynetro.petrovich.catalog.presentation.product.kits

import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Barrier
import androidx.recyclerview.widget.RecyclerView
import ui.binding.CardListBinding
import ru.cynetro.petrovich.catalog.R
import ru.cynetro.petrovich.commonmvvm.presentation.views.StatefulMaterialButton
import androidx.viewbinding.ViewBindings

// Binds the kit item layout, failing on the first required view that is missing.
class AlnoBexBindingFactory : (RecyclerView.ViewHolder) -> CardListBinding {
    /**
     * Each lookup pairs a resource ID with a nullable cast and throws NullPointerException with
     * the resolved resource name. Nothing is cached, so every call repeats all nine lookups on the
     * given holder.
     */
    override fun invoke(viewHolder: RecyclerView.ViewHolder): CardListBinding {
        val view = viewHolder.itemView
        val id3 = R.id.barrier
        // The barrier must exist but is not passed to the binding. It is only checked so the
        // layout is confirmed to match.
        if ((ViewBindings.findChildViewById(view, id3) as Barrier?) == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id3))
        }
        val id = R.id.actionButton
        // If a view with the ID exists but has another type, the nullable cast throws
        // ClassCastException rather than yielding null.
        val actionButton = ViewBindings.findChildViewById(view, id) as StatefulMaterialButton? ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val id4 = R.id.cardView
        val cardView = ViewBindings.findChildViewById(view, id4) as CardView? ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id4))
        val id5 = R.id.photosRecyclerView
        val photosRecyclerView = ViewBindings.findChildViewById(view, id5) as RecyclerView? ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id5))
        val id8 = R.id.titleView
        val titleView = ViewBindings.findChildViewById(view, id8) as TextView? ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id8))
        val id2 = R.id.badgeView
        val badgeView = ViewBindings.findChildViewById(view, id2) as AppCompatTextView? ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id2))
        val id6 = R.id.priceView
        val priceView = ViewBindings.findChildViewById(view, id6) as TextView? ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id6))
        val id7 = R.id.oldPriceView
        val oldPriceView = ViewBindings.findChildViewById(view, id7) as TextView? ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id7))
        val id9 = R.id.unitView
        val unitView = ViewBindings.findChildViewById(view, id9) as TextView? ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id9))
        // The root cast is not nullable, so an item view that is not a FrameLayout fails here with
        // ClassCastException even after every child was found.
        return CardListBinding(view as FrameLayout, actionButton, cardView, photosRecyclerView, titleView, badgeView, priceView, oldPriceView, unitView)
    }
}
