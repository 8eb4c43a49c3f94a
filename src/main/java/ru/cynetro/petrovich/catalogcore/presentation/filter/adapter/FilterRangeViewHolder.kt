/*
 * Renders a range filter row with a slider. The outer bounds come from the first and last values'
 * placeholders, and the selected range comes from the rounding helpers. Slider moves go out
 * through onRangeChange. Once a tap on the row makes the slider editable, edit-state changes are
 * reported with the holder's adapter position.
 */
package ru.cynetro.petrovich.catalogcore.presentation.filter.adapter

import app.filter.adapter.FilterViewHolder
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.delegates.ViewBindingProperty
import app.ui.extensions.inflate
import app.catalog.product.FilterFormatter
import app.catalog.product.FilterValueRounding
import java.math.RoundingMode
import kotlin.math.max
import kotlin.math.min
import ru.cynetro.petrovich.catalogcore.R
import ru.cynetro.petrovich.catalogcore.data.model.Filter
import ru.cynetro.petrovich.catalogcore.databinding.ItemFilterRangeBinding

class FilterRangeViewHolder(
    parent: RecyclerView,
    val filterTitleHelper: FilterFormatter,
    val filterPriceHelper: FilterValueRounding,
    val onRangeChange: (Filter, start: Double, end: Double) -> Unit,
    val onChangeEditState: (position: Int) -> Unit,
): FilterViewHolder(parent.inflate(R.layout.item_filter_range)) {
    private val binding by ViewBindingProperty<RecyclerView.ViewHolder, ItemFilterRangeBinding> { ItemFilterRangeBinding.bind(itemView) }

    init {
        binding.viewEnabledCover.setOnClickListener(null)
        // The slider starts read-only, and only the row click set in bind can make it editable.
        binding.slider.setEditable(false)
        setIsRecyclable(false)
    }
    override fun bind(filter: Filter) {
        val selected = filter.values.any { it.isActive }
        binding.viewEnabledCover.visibility = if (selected) View.GONE else View.VISIBLE
        val title = filterTitleHelper.formatFilter(filter)
        binding.label.text = title
        // Placeholders are parsed as decimals, with the start rounded down and the end rounded up
        // to whole numbers, e.g. "10.7" gives 10.0 and "99.2" gives 100.0. Null or non-numeric
        // text gives null, and first() and last() throw if values is empty.
        val start = filter.values.first().placeholder?.toBigDecimalOrNull()
            ?.setScale(0, RoundingMode.DOWN)?.toDouble()
        val end = filter.values.last().placeholder?.toBigDecimalOrNull()
            ?.setScale(0, RoundingMode.UP)?.toDouble()
        val selectedStart = filterPriceHelper.roundDownFilterValue(filter.values)
        val selectedEnd = filterPriceHelper.roundUpFilterValue(filter.values)
        // The listener is reassigned on each bind so it reports the filter currently shown.
        binding.slider.onRangeChange = { start, end ->
            onRangeChange(filter, start, end)
        }
        // If either rounded selection is null, the range is not bound and no row click is set, so
        // the slider stays read-only. Example: placeholders 10 to 100 with a selection of 5 to 80
        // give bounds 5 to 100.
        if (selectedStart != null && selectedEnd != null) {
            // Slider bounds are widened so the selected range always fits inside them
            binding.slider.bindRange(
                min(start ?: selectedStart, selectedStart).toInt(),
                max(end ?: selectedEnd, selectedEnd).toInt(),
                selectedStart,
                selectedEnd
            )
            // bindingAdapterPosition is read when the callback fires, not when it is set.
            binding.slider.onChangeEditState = { onChangeEditState(bindingAdapterPosition) }
            binding.root.setOnClickListener { binding.slider.setEditable(true) }
        }
    }
}
