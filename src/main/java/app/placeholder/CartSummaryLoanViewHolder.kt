/*
 * Inflates the summary-loan layout into the given RecyclerView and builds its view binding on
 * first access.
 */
package app.placeholder

import ru.cynetro.petrovich.cart.R

import androidx.recyclerview.widget.RecyclerView
import app.delegates.ViewBindingProperty
import app.format.PriceFormatter
import app.ui.extensions.inflate
import app.viewholder.BaseViewHolder
import ru.cynetro.petrovich.cart.data.models.cart.CartSummaryItem
import ru.cynetro.petrovich.cart.databinding.ItemCartSummaryLoanBinding

/**
 * The holder is typed for loan summary items. The price formatter is kept as a public field, and
 * no data is bound to views here.
 */
class CartSummaryLoanViewHolder(
    parent: RecyclerView,
    val priceFormatter: PriceFormatter
) : BaseViewHolder<CartSummaryItem.Loan>(parent.inflate(R.layout.item_cart_summary_loan)) {
    // Binds lazily to this holder's item view
    val binding: ItemCartSummaryLoanBinding by ViewBindingProperty { viewHolder: CartSummaryLoanViewHolder ->
        ItemCartSummaryLoanBinding.bind(viewHolder.itemView)
    }


}
