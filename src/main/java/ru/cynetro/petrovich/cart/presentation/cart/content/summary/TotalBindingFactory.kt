/*
 * Builds a LinearTextBinding from a view holder's item view, binding afresh on every call without
 * caching.
 */
package ru.cynetro.petrovich.cart.presentation.cart.content.summary

import androidx.recyclerview.widget.RecyclerView
import app.binding.LinearTextBinding

class TotalBindingFactory : (RecyclerView.ViewHolder) -> LinearTextBinding {
    override fun invoke(viewHolder: RecyclerView.ViewHolder) = LinearTextBinding.bind(viewHolder.itemView)
}
