/*
 * Builds a LinearIconTitleBinding for a RecyclerView row by finding the selection icon and the
 * title inside the holder's item view. The item view must be a LinearLayout that contains both
 * views.
 */
package ru.cynetro.petrovich.catalogcore.presentation.sort

import androidx.viewbinding.ViewBindings

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.binding2.LinearIconTitleBinding

import ru.cynetro.petrovich.catalogcore.R

class SortItemViewBinder:(RecyclerView.ViewHolder) -> LinearIconTitleBinding {
    override fun invoke(viewHolder: RecyclerView.ViewHolder): LinearIconTitleBinding {
        val rootView = viewHolder.itemView
        // If either child view is missing, this throws a NullPointerException whose message names
        // the missing resource id.
        val ivSelected = ViewBindings.findChildViewById(rootView, R.id.iv_selected) as ImageView?
        if (ivSelected == null) {
            throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.iv_selected)))
        }
        val tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title) as TextView?
        if (tvTitle == null) {
            throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.tv_title)))
        }
        // A root of any other type fails here with a ClassCastException.
        val root = rootView as LinearLayout
        return LinearIconTitleBinding(
            root,
            ivSelected,
            tvTitle,
        )
    }
}
