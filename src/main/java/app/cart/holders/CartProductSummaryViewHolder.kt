/*
 * Shows the cart summary as a nested list. The holder creates nothing per bind: the given adapter
 * is attached once in init, and bind only submits the Summary item's list, so the same adapter
 * instance is reused for every item bound.
 */
package app.cart.holders

import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.extensions.addSpacing
import app.ui.extensions.inflate
import app.viewholder.BaseViewHolder
import app.cart.screen.CartScreenItem
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.cart.databinding.ItemCartSummaryBinding
import ru.cynetro.petrovich.cart.presentation.cart.content.summary.CartSummaryAdapter

class CartProductSummaryViewHolder(
    parent: RecyclerView,
    private val summaryAdapter: CartSummaryAdapter,
) : BaseViewHolder<CartScreenItem.Summary>(
    parent.inflate(
        R.layout.item_cart_summary,
    ),
) {
    private val binding by viewBinding<ItemCartSummaryBinding>()

    init {
        binding.recyclerView.apply {
            // No item animator, so replacing the summary list does not animate rows.
            itemAnimator = null
            adapter = summaryAdapter
            addSpacing(R.dimen.margin_micro, 30)
        }
    }

    override fun bind(item: CartScreenItem.Summary) = summaryAdapter.submitList(item.items)
}
