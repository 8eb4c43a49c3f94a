/*
 * Shows delivery time intervals in a list, with one IntervalViewHolder per item and each row's
 * text set from the item title.
 */
package delivery.interval

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import ru.cynetro.petrovich.calculator.data.model.intervals.DeliveryTimeIntervalItem

class DeliveryIntervalAdapter(
    diffCallback: DiffUtil.ItemCallback<DeliveryTimeIntervalItem>,
) : ListAdapter<DeliveryTimeIntervalItem, IntervalViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IntervalViewHolder =
        IntervalViewHolder(parent)

    override fun onBindViewHolder(holder: IntervalViewHolder, position: Int) {
        val item = getItem(position)
        // Only the title is bound. Which rows rebind after a list update is decided by the diff
        // callback passed in by the caller.
        holder.binding.text.setText(item.title)
    }
}
