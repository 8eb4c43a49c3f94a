/*
 * Builds a product cell's binding by casting the holder's item view to the custom grid view.
 */
package ru.cynetro.petrovich.compare.presentation.details.products

import androidx.recyclerview.widget.RecyclerView

import databinding.CompareProductGridBinding

import ru.cynetro.petrovich.compare.presentation.view.CompareProductGridView

class CompareProductBindingFactory : (RecyclerView.ViewHolder) -> CompareProductGridBinding {

    override fun invoke(viewHolder: RecyclerView.ViewHolder): CompareProductGridBinding {
        // A null item view is reported as a NullPointerException naming rootView.
        val rootView = viewHolder.itemView
            ?: throw NullPointerException("rootView")
        // Any other root view type fails here with a ClassCastException.
        return CompareProductGridBinding(rootView as CompareProductGridView)
    }
}
