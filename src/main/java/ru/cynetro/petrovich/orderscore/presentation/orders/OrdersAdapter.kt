/*
 * Shows orders as cards in a ListAdapter, which diffs list updates with a callback made by the
 * injected factory. Each view holder is created with the formatters and the click handler. Binding
 * then fills the holder's card from one Order: the status colour and title, order number, creation
 * date, price label, delivery title and address, and the click listener.
 */
package ru.cynetro.petrovich.orderscore.presentation.orders

import app.diffutil.DiffUtilItemCallbackFactory
import app.format.DateFormatters
import app.format.PriceFormatter
import app.numeric.capitalize
import app.numeric.epochToLocalDate
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import java.util.Locale
import ru.cynetro.petrovich.commonui.managers.TextHelper
import ru.cynetro.petrovich.orderscore.R
import ru.cynetro.petrovich.orderscore.data.model.Order
import viewholders.OrderViewHolder

class OrdersAdapter(
    diffUtilItemCallbackFactory: DiffUtilItemCallbackFactory,
    private val dateFormatter: DateFormatters,
    private val textHelper: TextHelper,
    private val priceFormatter: PriceFormatter
) : ListAdapter<Order, OrderViewHolder>(
    diffUtilItemCallbackFactory.create()
) {

    /**
     * The current lambda is copied into each holder when the holder is created. Holders made
     * before this is reassigned keep the old handler.
     */
    var onItemClick: (Order) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder =
        OrderViewHolder(
            parent = parent,
            dateFormatter = dateFormatter,
            textHelper = textHelper,
            priceFormatter = priceFormatter,
            onItemClick = onItemClick
        )

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        val order = getItem(position)
        val binding = holder.binding()

        val context = holder.itemView.context
        // The colour is resolved once from the status for this context. It tints both the status
        // view's background and the status text's left compound drawable.
        val statusColor = order.status.resolveColor(context)
        val background = binding.statusView.background
        // Only a GradientDrawable background is recoloured. Any other background keeps its own
        // colour.
        if (background is GradientDrawable) {
            background.setColor(statusColor)
        }

        // The first letter of the title is capitalized using the device's default locale.
        val statusTitle = order.status.title.capitalize(Locale.getDefault())
        binding.statusText.apply {
            text = statusTitle
            compoundDrawables[0]?.setTint(statusColor)
        }
        binding.orderNumberText.text =
            binding.root.context.getString(R.string.order_items_order_number_title, order.order1cNumber)


        // A null created time, or a null result from the conversion, hides the date line.
        // Otherwise the line is made visible again, which matters because a recycled holder may
        // have been hidden by an earlier order.
        when (val date = order.created?.epochToLocalDate()) {
            null -> {
                binding.textViewOrderCreated.isVisible = false
            }
            else -> {
                binding.textViewOrderCreated.isVisible = true
                binding.textViewOrderCreated.text = holder.itemView.context.getString(
                    R.string.order_items_order_date_title, holder.dateFormatter.formatDayMonthName(date)
                )
            }
        }

        binding.priceText.text =
            holder.textHelper.createLabel(
                labelRes = R.string.order_items_order_price_title,
                fontRes = R.font.medium,
                value = holder.priceFormatter.formatCurrency(order.price.toDouble(), true)
            )


        binding.deliveryTitleText.text =
            order.delivery.title.ifBlank {
                holder.itemView.resources.getString(R.string.order_items_order_delivery_default_title)
            }
        binding.deliveryAddressText.text = order.delivery.address
        // The listener captures the order bound here, so the card reports the order it was most
        // recently bound to.
        binding.root.setOnClickListener { holder.onItemClick(order) }
    }
}
