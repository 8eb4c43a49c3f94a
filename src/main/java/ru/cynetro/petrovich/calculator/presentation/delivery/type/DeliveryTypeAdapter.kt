/*
 * Binds delivery prices and lifting or unloading prices into the same delivery type row. Holders
 * are recycled between the two kinds, so each kind resets what the other kind set. Delivery rows
 * show an info icon and report clicks with their delivery type. Lifting rows are not clickable and
 * show a ruble-formatted price.
 */
package ru.cynetro.petrovich.calculator.presentation.delivery.type

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.diffutil.DiffUtilItemCallbackFactory
import ui.delivery.DeliveryTypeViewHolder
import app.format.PriceFormatter
import ru.cynetro.petrovich.calculator.R
import ru.cynetro.petrovich.calculator.data.model.DeliveryTypeWithPrice
import ru.cynetro.petrovich.commoncore.data.model.delivery.DeliveryType
import ru.cynetro.petrovich.commonui.extensions.setClickListener
import app.ui.extensions.setStartEndDrawables

class DeliveryTypeAdapter(
    diffUtilItemCallbackFactory: DiffUtilItemCallbackFactory,
    private val priceFormatter: PriceFormatter
) : ListAdapter<DeliveryTypeWithPrice, DeliveryTypeViewHolder>(
    diffUtilItemCallbackFactory.create()
) {

    /**
     * Read only when a holder is created, so it must be set before the list is first shown; later
     * assignments do not reach existing holders.
     */
    var onDeliveryTypeClick: (DeliveryType) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeliveryTypeViewHolder {
        // The parent must be a RecyclerView or this cast throws.
        return DeliveryTypeViewHolder(
            parent as androidx.recyclerview.widget.RecyclerView,
            priceFormatter,
            onDeliveryTypeClick
        )
    }

    override fun onBindViewHolder(holder: DeliveryTypeViewHolder, position: Int) {
        val item = getItem(position)
        if (item is DeliveryTypeWithPrice.DeliveryPrice) {
            with(holder.binding) {
                subtitleText.text = item.deliveryType.title.also {
                    subtitleText.setStartEndDrawables(end = R.drawable.ic_info_18dp)
                }

                titleText.text = priceFormatter.formatCurrency(item.price)
                root.setClickListener {
                    holder.onItemClickListener(item.deliveryType)
                }
            }
        } else if (item is DeliveryTypeWithPrice.LiftingPrice) {
            with(holder.binding) {

                // Drops any listener left from a delivery row this holder showed before.
                root.setOnClickListener(null)

                val title = when (item.type) {
                    DeliveryTypeWithPrice.LiftingPrice.Type.LIFTING -> R.string.delivery_type_lifting_title
                    DeliveryTypeWithPrice.LiftingPrice.Type.UNLOADING -> R.string.delivery_type_unloading_title
                }

                subtitleText.apply {
                    setText(title)
                    // The zeros remove the info icon that a delivery row may have set.
                    setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,0)
                }
                // The formatted price goes into the ruble format string, whereas delivery rows
                // show it bare.
                titleText.text =
                    holder.itemView.resources.getString(
                        R.string.common_rub_price_format,
                        priceFormatter.formatCurrency(item.price)
                    )
            }
        }
    }
}
