/*
 * Exposes the generated special-term item binding for a view holder as a callable function object.
 */
package ru.cynetro.petrovich.catalog.presentation.product.specialterms

import androidx.recyclerview.widget.RecyclerView
import ru.cynetro.petrovich.catalog.databinding.ItemSpecialTermBinding

class SpecialTermViewBindingFactory : (RecyclerView.ViewHolder) -> ItemSpecialTermBinding {
    override fun invoke(viewHolder: RecyclerView.ViewHolder): ItemSpecialTermBinding {
        // Binds to the holder's existing item view instead of inflating a new layout.
        return ItemSpecialTermBinding.bind(viewHolder.itemView)
    }
}
