/*
 * Binds one on/off filter row. The root view shows the toggle's title and checked state, and a tap
 * hands the bound toggle to the adapter's callback.
 */
package orders.filter2

import ru.cynetro.petrovich.R

import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.extensions.inflate
import ru.cynetro.petrovich.orders.databinding.ItemOrderFilterToggleBinding
import ru.cynetro.petrovich.orders.presentation.orders.filtration.OrderFilterToggleViewBinder
import ru.cynetro.petrovich.orders.presentation.orders.filtration.model.OrderFilter

class OrderFilterToggleViewHolder(
    parent: RecyclerView,
    val onItemClick: (OrderFilter.OrderFilterToggle) -> Unit
) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_order_filter_toggle)) {

    private val binding: ItemOrderFilterToggleBinding by viewBinding(OrderFilterToggleViewBinder())

    fun bind(toggle: OrderFilter.OrderFilterToggle) = with(binding.root) {
        text = toggle.title
        isChecked = toggle.checked
        // The callback receives the toggle as it was bound, with its old checked value.
        // OrderFilterViewModel.onToggleFilterClick inverts that value itself before reloading.
        setOnClickListener { onItemClick(toggle) }
    }
}
