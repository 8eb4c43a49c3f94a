/*
 * Row holder that shows an order's documents as a nested list. The inner RecyclerView of the
 * inflated layout is wired once to the supplied ProductInstructionsAdapter, and a callback that
 * receives a whole list of documents is kept for a show-all action.
 */
package app.orders.items

import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.viewholder.BaseViewHolder
import app.ui.extensions.inflate
import ru.cynetro.petrovich.catalog.presentation.instructions.base.DocumentItem
import ru.cynetro.petrovich.catalog.presentation.instructions.list.ProductInstructionsAdapter
import ru.cynetro.petrovich.orders.R
import ru.cynetro.petrovich.orders.databinding.ItemOrderDocumentsBinding
import ru.cynetro.petrovich.orders.presentation.order.content.OrderDocumentsViewBindingFactory

class OrderDocumentsViewHolder(
    parent: RecyclerView,
    val documentsAdapter: ProductInstructionsAdapter,
    val onShowAllDocumentsClickListener: (List<DocumentItem>) -> Unit
) :
    BaseViewHolder<List<DocumentItem>>(parent.inflate(R.layout.item_order_documents)) {
    val binding by viewBinding(OrderDocumentsViewBindingFactory())

    init {
        binding.recyclerView.apply {
            // Done in init so each holder sets up its nested list once; clearing the animator
            // turns off add, remove and change animations there.
            itemAnimator = null
            adapter = documentsAdapter
        }
    }
}
