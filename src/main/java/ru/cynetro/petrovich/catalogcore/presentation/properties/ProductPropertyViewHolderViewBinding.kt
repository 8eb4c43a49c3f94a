package ru.cynetro.petrovich.catalogcore.presentation.properties

import androidx.recyclerview.widget.RecyclerView
import app.binding2.PropertyBinding

// Binds a view holder whose item view is a ProductPropertyView.
class ProductPropertyViewHolderViewBinding : (RecyclerView.ViewHolder) -> PropertyBinding {
    /**
     * Throws ClassCastException if the holder's item view is not a ProductPropertyView.
     */
    override fun invoke(viewHolder: RecyclerView.ViewHolder): PropertyBinding =
        PropertyBinding(viewHolder.itemView as ProductPropertyView)
}
