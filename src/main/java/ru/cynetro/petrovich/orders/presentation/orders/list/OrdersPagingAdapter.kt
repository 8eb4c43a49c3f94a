/*
 * Binds paged orders to list rows: it takes each Order that the paging diff callback delivers and
 * fills an OrderPagingViewHolder's binding with its status colour and title, number, creation
 * date, price, contractor, delivery title and address. Formatting is handed to the injected date,
 * price and text helpers. The onItemClick callback is passed to every holder when it is created
 * and is called again from each bound row's click listener. Because rows are recycled, every
 * optional field has its visibility set on each bind.
 */
package ru.cynetro.petrovich.orders.presentation.orders.list

import android.graphics.drawable.GradientDrawable
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.diffutil.DiffUtilItemCallbackFactory
import app.diffutil.ItemDiffCallback
import app.format.DateFormatters
import app.format.PriceFormatter
import ru.cynetro.petrovich.commonui.managers.TextHelper
import ru.cynetro.petrovich.orders.R
import ru.cynetro.petrovich.orderscore.data.model.Order
import app.numeric.capitalize
import app.numeric.epochToLocalDate
import orders.list.OrderPagingViewHolder
import java.util.Locale

class OrdersPagingAdapter(
    diffUtilItemCallbackFactory: DiffUtilItemCallbackFactory,
    private val dateFormatter: DateFormatters,
    private val priceFormatter: PriceFormatter,
    private val textHelper: TextHelper
) : PagingDataAdapter<Order, RecyclerView.ViewHolder>(diffUtilItemCallbackFactory.create()) {

    /**
     * Read when each holder is created and when each row is bound, so assign it before the list is
     * first shown.
     */
    var onItemClick: (Order) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        OrderPagingViewHolder(parent as RecyclerView, dateFormatter, textHelper, priceFormatter, onItemClick)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as OrderPagingViewHolder).run {
            // PagingDataAdapter returns null for placeholder positions; such rows keep whatever
            // they last showed.
            val order: Order = getItem(position) ?: return
            binding.apply {
                val itemContext = itemView.context

                // One resolved colour tints both the indicator background, when it is a
                // GradientDrawable, and the status text's leading compound drawable, so the two
                // always match.
                val statusColor = order.status.resolveColor(itemContext)
                (statusIndicator.background as? GradientDrawable)?.setColor(statusColor)
                
                statusText.apply {
                    text = order.status.title.capitalize(Locale.getDefault())
                    compoundDrawables[0]?.setTint(statusColor)
                }

                orderNumberText.text = root.context.getString(
                    R.string.order_information_no,
                    order.order1cNumber
                )

                // A null created timestamp yields a null date and hides the row. Both branches set
                // visibility because a recycled view may still be hidden from an earlier order.
                order.created?.epochToLocalDate().let { date ->
                    if (date == null) {
                        textViewOrderCreated.isVisible = false
                    } else {
                        textViewOrderCreated.isVisible = true
                        textViewOrderCreated.text = itemContext.getString(
                            R.string.order_created_date, dateFormatter.formatDayMonthName(date)
                        )
                    }
                }

                priceText.text = textHelper.formatStyled(
                    stringId = R.string.orders_order_price, args = priceFormatter.formatCurrency(order.price.toDouble(), true)
                )

                // The contractor line is hidden for blank names but its text is still formatted on
                // every bind.
                textViewOrderContractor.isVisible = order.legalName.isNotBlank()
                textViewOrderContractor.text = textHelper.formatStyled(
                    stringId = R.string.orders_order_contractor, args = order.legalName
                )

                // A blank delivery title falls back to the default string resource.
                deliveryTitleText.text = order.delivery.title.takeIf { it.isNotBlank() }
                    ?: itemContext.resources.getString(R.string.orders_order_delivery_title_default)

                // A blank address hides the line. Otherwise isDelivery picks the delivery template
                // and false picks the pickup template, both filled with the same address.
                order.delivery.address.apply {
                    when {
                        this.isBlank() -> textViewOrderDeliveryAddress.isVisible = false
                        else -> {
                            textViewOrderDeliveryAddress.isVisible = true
                            textViewOrderDeliveryAddress.text = when {
                                order.delivery.isDelivery -> textHelper.formatStyled(
                                    stringId = R.string.orders_delivery_address,
                                    args = this
                                )

                                else -> textHelper.formatStyled(
                                    stringId = R.string.orders_pickup_address,
                                    args = this
                                )
                            }
                        }
                    }
                }

                // The listener is set again on each bind so that a click reports the order now
                // shown, not one bound earlier to this recycled view.
                root.setOnClickListener {
                    onItemClick(order)
                }
            }
        }
    }

}
