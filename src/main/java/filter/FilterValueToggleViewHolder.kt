/*
 * Shows one filter value as a toggle in a RecyclerView and reports taps through onItemClick.
 */
package filter

import androidx.recyclerview.widget.RecyclerView
import databinding.ItemFilterValueToggleBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import app.catalog.product.FilterFormatter
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.catalogcore.data.model.FilterValue
import app.ui.extensions.inflate

class FilterValueToggleViewHolder(
    parent: RecyclerView,
    val filterTitleHelper: FilterFormatter,
    val onItemClick: (FilterValue) -> Unit,
    val selectable: Boolean
) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_filter_value_toggle)) {

    private val binding by viewBinding(ItemFilterValueToggleBinding::bind)

    init {
        // Clears any listener until bind sets one for a concrete value.
        binding.toggle.setOnClickListener(null)
    }

    /** The value's title and choice; a tap hands the value on. */
    fun bind(value: FilterValue) {
        binding.toggle.text = value.title
        // Runs before the click listener is set, and setting isChecked does not fire a click
        // listener.
        binding.toggle.isChecked = value.checked
        // Each bind replaces the listener, so a recycled holder reports its latest value as it was
        // when bound.
        binding.toggle.setOnClickListener { onItemClick(value) }
    }
}
