/*
 * Holds one order card's views for OrdersAdapter. The item view is inflated from order_item, and
 * the binding over it is built once when the holder is created. The adapter reads the binding and
 * the formatters and click callback kept here.
 */
package viewholders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.format.DateFormatters
import app.format.PriceFormatter
import app.ui.extensions.inflate
import databinding.OrderItemBinding
import ru.cynetro.petrovich.commonui.managers.TextHelper
import ru.cynetro.petrovich.orderscore.R
import ru.cynetro.petrovich.orderscore.data.model.Order
import ru.cynetro.petrovich.orderscore.presentation.orders.OrderItemBindingFactory

/** An order's card in OrdersAdapter; the adapter binds it through binding() and the formatters it holds. */
class OrderViewHolder(
    parent: ViewGroup,
    val dateFormatter: DateFormatters,
    val textHelper: TextHelper,
    val priceFormatter: PriceFormatter,
    val onItemClick: (Order) -> Unit
) : RecyclerView.ViewHolder(parent.inflate(R.layout.order_item)) {

    /**
     * Built once, in the constructor, from this holder. Every later binding() call returns this
     * same instance.
     */
    private val binding = OrderItemBindingFactory().invoke(this)

    fun binding(): OrderItemBinding = binding
}
