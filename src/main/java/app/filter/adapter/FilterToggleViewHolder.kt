/*
 * Row holder for a toggle filter: it shows the first value's checked state and its active or
 * inactive look, and reports taps on the row back through onItemClick with the whole filter.
 */
package app.filter.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.extensions.getColor
import app.ui.extensions.inflate
import app.catalog.product.FilterFormatter
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.catalogcore.data.model.Filter
import ru.cynetro.petrovich.catalogcore.presentation.filter.adapter.FilterToggleViewBinder

class FilterToggleViewHolder(
        parent: RecyclerView,
        private val filterTitleHelper: FilterFormatter,
        private val onItemClick: (Filter) -> Unit
) : FilterViewHolder(parent.inflate(R.layout.item_filter_toggle)) {

    private val binding by viewBinding(FilterToggleViewBinder())

    init {
        // Setting even a null listener makes the cover clickable, so while it is visible it
        // swallows taps meant for the row beneath.
        binding.viewEnabledCover.setOnClickListener(null)
        // RecyclerView will not recycle this holder.
        setIsRecyclable(false)
    }

    override fun bind(filter: Filter) {
            val binding = binding
        // Only the first value is read, so bind expects the list to hold at least one.
        val value = filter.values[0]
        val active = value.isActive

        binding.viewEnabledCover.visibility = if (!active) View.VISIBLE else View.GONE
        binding.label.text = this.filterTitleHelper.formatFilter(filter)
        binding.label.setTextColor(filterTitleHelper.context.getColor(if (active) R.color.filter_title_active else R.color.filter_title_inactive))
        binding.checkBox.isChecked = value.checked
        binding.divider1.setOnClickListener { onItemClick(filter) }
    }
}
