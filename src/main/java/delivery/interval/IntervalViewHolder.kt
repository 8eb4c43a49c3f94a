/*
 * Holds one interval row, inflated from item_delivery_interval, and exposes its view binding so
 * the adapter can set the row text.
 */
package delivery.interval

import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.extensions.inflate
import app.viewholder.BaseViewHolder
import android.view.ViewGroup
import ru.cynetro.petrovich.calculator.data.model.intervals.DeliveryTimeIntervalItem
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.cart.databinding.ItemDeliveryIntervalBinding

class IntervalViewHolder(parent: ViewGroup) : BaseViewHolder<DeliveryTimeIntervalItem>(
    itemView = parent.inflate(R.layout.item_delivery_interval),
) {
    /**
     * The delegate binds ItemDeliveryIntervalBinding to this holder's itemView when the binding is
     * first used.
     */
    val binding by viewBinding(ItemDeliveryIntervalBinding::bind)
}
