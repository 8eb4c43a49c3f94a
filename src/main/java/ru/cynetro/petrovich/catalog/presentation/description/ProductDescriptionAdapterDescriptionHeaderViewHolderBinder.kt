/*
 * Wraps a holder's existing item view in TextSoloBinding and inflates nothing, so the view must
 * come from the matching layout.
 */
package ru.cynetro.petrovich.catalog.presentation.description

import androidx.recyclerview.widget.RecyclerView
import ui.binding.TextSoloBinding

class ProductDescriptionAdapterDescriptionHeaderViewHolderBinder : (RecyclerView.ViewHolder) -> TextSoloBinding {

    override fun invoke(viewHolder: RecyclerView.ViewHolder): TextSoloBinding =
        viewHolder.itemView.let {
            TextSoloBinding.bind(it)
        }
}
