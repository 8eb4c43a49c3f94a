/*
 * Converts a RecyclerView holder into a DocumentsBinding by binding the view the holder already
 * owns.
 */
package ru.cynetro.petrovich.orders.presentation.order.content

import androidx.recyclerview.widget.RecyclerView
import ru.cynetro.petrovich.orders.databinding.ItemOrderDocumentsBinding as DocumentsBinding

class OrderDocumentsViewBindingFactory : (RecyclerView.ViewHolder) -> DocumentsBinding {
    override fun invoke(viewHolder: RecyclerView.ViewHolder): DocumentsBinding {
        val rootView = viewHolder.itemView
        // Creates a fresh binding on every call, which throws when the item view does not match
        // the documents layout.
        val binding = DocumentsBinding.bind(rootView)
        return binding
    }
}
