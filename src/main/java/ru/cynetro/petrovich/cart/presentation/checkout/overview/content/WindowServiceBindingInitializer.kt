/*
 * Builds a ConstraintListBinding from a view holder's item view, which must be a ConstraintLayout.
 * It checks that the icon, list and title views exist, throwing a NullPointerException with the
 * missing id's resource name. Only the nested RecyclerView goes into the binding with the root.
 */
package ru.cynetro.petrovich.cart.presentation.checkout.overview.content

import androidx.viewbinding.ViewBindings
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import ru.cynetro.petrovich.cart.R
import app.binding.ConstraintListBinding

/**
 * Can be passed wherever a (RecyclerView.ViewHolder) -> ConstraintListBinding function is
 * expected.
 */
internal class WindowServiceBindingInitializer : (RecyclerView.ViewHolder) -> ConstraintListBinding {

    override fun invoke(viewHolder: RecyclerView.ViewHolder): ConstraintListBinding {
        var __id: Int
        val rootView = viewHolder.itemView
        __id = R.id.icon
        // Presence check only; the icon is not kept in the binding.
        ViewBindings.findChildViewById(rootView, __id) as AppCompatImageView?
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(__id))
        __id = R.id.list
        val listRecyclerView = ViewBindings.findChildViewById(rootView, __id) as RecyclerView?
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(__id))
        __id = R.id.titleTextView
        // The title view is also only checked, so a layout without it fails here even though the
        // binding never uses it.
        ViewBindings.findChildViewById(rootView, __id) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(__id))
        // Only the root and the nested list are stored; the view holder has to reach any other
        // child directly through the root.
        return ConstraintListBinding(
                rootView as ConstraintLayout,
                listRecyclerView
        )
    }
}
