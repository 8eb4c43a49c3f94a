/*
 * Inflates the summary-field layout into the given RecyclerView and builds its view binding on
 * first access. The holder is typed for base summary items. It only stores the price and weight
 * formatters and the discount click callback as public fields; no binding of data happens here.
 */
package app.placeholder

import ru.cynetro.petrovich.cart.R

import androidx.recyclerview.widget.RecyclerView
import app.delegates.ViewBindingProperty
import app.format.PriceFormatter
import app.ui.extensions.inflate
import app.viewholder.BaseViewHolder
import app.coupon.WeightFormatter
import ru.cynetro.petrovich.cart.data.models.cart.CartSummaryItem
import ru.cynetro.petrovich.cart.databinding.ItemCartSummaryFieldBinding

/**
 * The discount callback accepts only the Discount subtype, even though the holder is typed for any
 * base item.
 */
class CartSummaryFieldViewHolder(
    parent: RecyclerView,
    val priceFormatter: PriceFormatter,
    val weightFormatter: WeightFormatter,
    val onFieldClickListener: ((CartSummaryItem.BaseItem.Discount) -> Unit)
) : BaseViewHolder<CartSummaryItem.BaseItem>(parent.inflate(R.layout.item_cart_summary_field)) {
    // Binds lazily to this holder's item view
    val binding: ItemCartSummaryFieldBinding by ViewBindingProperty { viewHolder: CartSummaryFieldViewHolder ->
        ItemCartSummaryFieldBinding.bind(viewHolder.itemView)
    }


}
