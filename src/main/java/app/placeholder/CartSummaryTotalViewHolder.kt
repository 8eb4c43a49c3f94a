/*
 * Inflates the summary-total layout into the given RecyclerView and keeps the price formatter for
 * binding code.
 */
package app.placeholder

import ru.cynetro.petrovich.cart.R

import androidx.recyclerview.widget.RecyclerView
import app.delegates.ViewBindingProperty
import app.format.PriceFormatter
import app.ui.extensions.inflate
import app.viewholder.BaseViewHolder
import ru.cynetro.petrovich.cart.data.models.cart.CartSummaryItem
import app.binding.LinearTextBinding
import ru.cynetro.petrovich.cart.presentation.cart.content.summary.TotalBindingFactory

/**
 * Unlike a lambda that calls bind on the item view, TotalBindingFactory decides how the
 * LinearTextBinding is produced from this holder.
 */
class CartSummaryTotalViewHolder(
    parent: RecyclerView,
    val priceFormatter: PriceFormatter
) : BaseViewHolder<CartSummaryItem.Total>(parent.inflate(R.layout.item_cart_summary_total)) {
    // Binds lazily to this holder's item view
    val binding: LinearTextBinding by ViewBindingProperty(TotalBindingFactory())

}
