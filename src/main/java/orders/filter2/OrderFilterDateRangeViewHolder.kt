package orders.filter2

import ru.cynetro.petrovich.R

import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.extensions.inflate
import ru.cynetro.petrovich.orders.databinding.ItemOrderFilterDateRangeBinding
import ru.cynetro.petrovich.orders.presentation.orders.filtration.model.OrderFilter

/**
 * Each callback receives the date range filter plus two Long values, which are supplied by whoever
 * calls it.
 */
class OrderFilterDateRangeViewHolder(
    parent: RecyclerView,
    val onDateRangeFromClick: (OrderFilter.OrderFilterDateRange, Long, Long) -> Unit,
    val onDateRangeToClick: (OrderFilter.OrderFilterDateRange, Long, Long) -> Unit
) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_order_filter_date_range)) {

    /**
     * Resolved lazily through the viewBinding delegate on first access.
     */
    private val binding: ItemOrderFilterDateRangeBinding by viewBinding()
}
