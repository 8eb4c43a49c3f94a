/*
 * Row holder for the paged orders list. The item_order_paging layout is inflated through the
 * parent RecyclerView and handed to BaseViewHolder, and binding exposes that row's views through
 * ItemOrderPagingBinding.
 */
package orders.list

import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.format.DateFormatters
import app.format.PriceFormatter
import app.ui.extensions.inflate
import app.viewholder.BaseViewHolder
import databinding.ItemOrderPagingBinding
import ru.cynetro.petrovich.commonui.managers.TextHelper
import ru.cynetro.petrovich.orders.R
import ru.cynetro.petrovich.orderscore.data.model.Order

class OrderPagingViewHolder(
    parent: RecyclerView,
    private val dateFormatter: DateFormatters,
    private val textHelper: TextHelper,
    private val priceFormatter: PriceFormatter,
    private val onItemClick: (Order) -> Unit
) : BaseViewHolder<Order>(
    parent.inflate(R.layout.item_order_paging)
) {
    /**
     * The delegate binds the holder's item view when first accessed.
     */
    val binding: ItemOrderPagingBinding by viewBinding(ItemOrderPagingBinding::bind)
}
