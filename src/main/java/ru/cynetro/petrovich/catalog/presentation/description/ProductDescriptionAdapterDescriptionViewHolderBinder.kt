/*
 * Wraps a holder's existing item view in TextOnlyBinding and inflates nothing, so the view must
 * come from the matching layout.
 */
package ru.cynetro.petrovich.catalog.presentation.description

import androidx.recyclerview.widget.RecyclerView
import ui.binding.TextOnlyBinding

class ProductDescriptionAdapterDescriptionViewHolderBinder : (RecyclerView.ViewHolder) -> TextOnlyBinding {

    override fun invoke(viewHolder: RecyclerView.ViewHolder): TextOnlyBinding =
        viewHolder.itemView.let {
            TextOnlyBinding.bind(it)
        }
}
