/*
 * Shows a section header for available products. The title is the supply date, formatted through
 * DateLabelFormatter and placed into cart_group_supply_date, or the default wording when no date
 * is set.
 */
package app.cart.holders

import ru.cynetro.petrovich.cart.R

import androidx.recyclerview.widget.RecyclerView
import databinding.HeaderBinding
import app.cart.screen.CartScreenItem
import app.date.DateLabelFormatter
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.extensions.inflate
import app.viewholder.BaseViewHolder

class CartAvailableHeaderViewHolder(
    parent: RecyclerView,
    private val dateHelper: DateLabelFormatter,
    val isHeaderVisible: Boolean
) : BaseViewHolder<CartScreenItem.AvailableHeader>(parent.inflate(R.layout.item_cart_available_header)) {

    private val binding: HeaderBinding by viewBinding(HeaderBinding::bind)

    /** When the section's products can be had: their supply date, or the default wording without one. */
    override fun bind(item: CartScreenItem.AvailableHeader) {
        val resources = itemView.resources
        // formatRelativeDate is called only when supplyDate is non-null; a null date falls through
        // the elvis to the default string.
        binding.title.text = item.supplyDate?.let { resources.getString(R.string.cart_group_supply_date, dateHelper.formatRelativeDate(it)) }
            ?: resources.getString(R.string.cart_group_supply_date_default)
    }
}
