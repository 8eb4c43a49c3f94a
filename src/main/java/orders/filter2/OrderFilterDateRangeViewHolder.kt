/*
 * Shows one date-range filter row in a RecyclerView and reports taps on its start or end date to
 * two adapter callbacks. Each callback receives the range and both current bounds, so the picker
 * can be opened knowing the whole period, not only the end that was tapped.
 */
package orders.filter2

import ru.cynetro.petrovich.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.extensions.inflate
import ru.cynetro.petrovich.orders.databinding.ItemOrderFilterDateRangeBinding
import ru.cynetro.petrovich.orders.presentation.orders.filtration.OrderFilterDateRangeViewBinder
import ru.cynetro.petrovich.orders.presentation.orders.filtration.model.OrderFilter

class OrderFilterDateRangeViewHolder(
    parent: RecyclerView,
    val onDateRangeFromClick: (OrderFilter.OrderFilterDateRange, Long?, Long?) -> Unit,
    val onDateRangeToClick: (OrderFilter.OrderFilterDateRange, Long?, Long?) -> Unit
) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_order_filter_date_range)) {

    private val binding: ItemOrderFilterDateRangeBinding by viewBinding(OrderFilterDateRangeViewBinder())

    /** The period's bounds as dates (a bound not chosen shows a dash); a tap on either opens the picker. */
    fun bind(range: OrderFilter.OrderFilterDateRange) = with(binding) {
        // A blank title falls back to the title of the filter's group.
        title.text = range.title.ifBlank { range.group.title }
        // Bounds are epoch milliseconds formatted in the default time zone; for example, 0 shows
        // as 01.01.1970 in UTC.
        val format = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
        dateFrom.text = range.dateRangeFrom?.let { format.format(Date(it)) } ?: "—"
        dateTo.text = range.dateRangeTo?.let { format.format(Date(it)) } ?: "—"
        // Listeners are replaced on every bind, so a recycled holder reports the range it now
        // shows rather than one it showed earlier.
        dateFrom.setOnClickListener { onDateRangeFromClick(range, range.dateRangeFrom, range.dateRangeTo) }
        dateTo.setOnClickListener { onDateRangeToClick(range, range.dateRangeFrom, range.dateRangeTo) }
    }
}
