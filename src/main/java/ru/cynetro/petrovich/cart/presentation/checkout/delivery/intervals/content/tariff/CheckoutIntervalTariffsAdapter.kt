/*
 * Renders each delivery tariff as a row with a radio button, a title that carries a bold price, an
 * optional description and, for the selected row only, an interval subtitle. Selection state is
 * not stored in the list items: every bind pulls it from the getSelectedStatus callback and
 * matches it by tariff id. User actions go back through the callbacks the holder received when it
 * was created, via the click and checked-change listeners and the subtitle's click handler.
 */
package ru.cynetro.petrovich.cart.presentation.checkout.delivery.intervals.content.tariff

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import checkout.delivery.CheckoutDeliveryTariffItem
import app.checkout.delivery2.CheckoutDeliveryDateTimeStatus
import app.diffutil.DiffUtilItemCallbackFactory
import app.diffutil.ItemDiffCallback
import app.format.PriceFormatter
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.commonui.extensions.setThrottledClickListener
import app.checkout.tariff.CheckoutIntervalTariffViewHolder
import app.checkout.tariff.TariffCheckedChangeListener
import app.checkout.tariff.TariffClickListener

class CheckoutIntervalTariffsAdapter(
    diffUtilItemCallbackFactory: DiffUtilItemCallbackFactory,
    private val priceFormatter: PriceFormatter
) : ListAdapter<CheckoutDeliveryTariffItem, CheckoutIntervalTariffViewHolder>(diffUtilItemCallbackFactory.create()) {
    /**
     * The holder captures these function values when it is created, so assign them before the
     * first holder exists; reassigning them later does not reach existing holders.
     */
    var onTariffClick: (CheckoutDeliveryTariffItem, Int) -> Unit = { _, _ -> }
    var onTariffIntervalClick: (CheckoutDeliveryTariffItem) -> Unit = {}
    var getSelectedStatus: () -> CheckoutDeliveryDateTimeStatus = { CheckoutDeliveryDateTimeStatus() }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CheckoutIntervalTariffViewHolder(
            parent,
            onTariffClick,
            onTariffIntervalClick,
            getSelectedStatus,
            priceFormatter
        )

    override fun onBindViewHolder(holder: CheckoutIntervalTariffViewHolder, position: Int) {
        val item: CheckoutDeliveryTariffItem = getItem(position)
        val selectedStatus = holder.getSelectedStatus() ?: CheckoutDeliveryDateTimeStatus()

        val position = holder.bindingAdapterPosition
        val binding = holder.binding
        val tariff = item.tariff
        val selectedTariff = selectedStatus.tariff

        // Rows are matched to the selection by tariff id, not by object identity.
        val isSelected = selectedTariff?.id == tariff.id
        binding.radioButton.isChecked = isSelected

        binding.root.setOnClickListener(TariffClickListener(holder, item, position))
        // Must come after setOnClickListener, because attaching a listener makes the view
        // clickable again; this leaves the selected row inert to repeat taps.
        binding.root.isClickable = !isSelected
        // Attached after isChecked is set, so the bind's own state change does not reach this
        // item's listener.
        binding.radioButton.setOnCheckedChangeListener(TariffCheckedChangeListener(holder, item, position))

        // Builds the title followed by a non-breaking space and the price, and bolds only the
        // price: for a 7-character title, the space is index 7 and the span starts at 8 and ends
        // at the new length.
        binding.valueView.text = SpannableStringBuilder().apply {
            append(tariff.title)
            // With no price the row shows the plain title.
            item.price?.let { price ->
                append('\u00A0')
                val styleSpan = StyleSpan(Typeface.BOLD)
                val start = length
                append(holder.priceFormatter.formatCurrency(price, false))
                val end = length
                setSpan(styleSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }.let(::SpannedString)

        binding.subtitleView.run {

            val isSelected: Boolean = selectedTariff?.id == tariff.id
            // The interval subtitle is shown only on the selected row.
            isVisible = isSelected

            val intervals = tariff.intervals
            // The picker can only be opened when there is a real choice; with zero or one interval
            // the subtitle is disabled.
            if (intervals.size > 1) {
                isEnabled = true
                setThrottledClickListener(600L) {
                    holder.onTariffIntervalClick(item)
                }
            } else {
                isEnabled = false
            }

            if (isSelected) {
                val status = selectedStatus
                val shouldSelectInterval = status.isIntervalValidationError
                val selectedInterval = status.interval
                // A validation error outranks a chosen interval, so with an error and an interval
                // both present the text is red.
                val textColor = when {
                    shouldSelectInterval -> R.color.error
                    selectedInterval != null -> R.color.date_time_selected
                    else -> R.color.date_time_not_selected
                }
                val context = holder.itemView.context
                setTextColor(context.getColor(textColor))
                // Title of the chosen interval, or a prompt to choose one
                text = intervals.find { it.key1c == selectedInterval?.key1c }?.title
                    ?: context.getString(
                        if (tariff.id in CheckoutDeliveryTariffItem.keywords) R.string.date_time_select_interval
                        else R.string.date_time_select_time
                    )
            }
        }
        binding.titleView.run {
            val description = tariff.description
            text = description
            // A blank description hides the view entirely rather than leaving an empty gap.
            isGone = description.isBlank()
        }
    }
}
