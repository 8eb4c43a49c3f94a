/*
 * Builds an IdTextPairBinding from a view holder's item view, binding afresh on every call without
 * caching.
 */
package ru.cynetro.petrovich.cart.presentation.cart.content.summary

import androidx.recyclerview.widget.RecyclerView
import app.binding.IdTextPairBinding

class FieldBindingFactory : (RecyclerView.ViewHolder) -> IdTextPairBinding {
    override fun invoke(viewHolder: RecyclerView.ViewHolder) = IdTextPairBinding.bind(viewHolder.itemView)
}
