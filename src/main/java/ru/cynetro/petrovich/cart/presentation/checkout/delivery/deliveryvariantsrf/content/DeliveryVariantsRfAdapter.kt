/*
 * Shows delivery variants as a single-choice list of radio rows and tracks which one is chosen.
 * The choice is held only in selectedPosition, an index into items. selectedItem reads it back and
 * autoSelectByModel sets it from a variant. A row click checks its radio and calls the holder
 * callback built in onCreateViewHolder, which fires onItemClick, moves the selection and refreshes
 * the old row so it unchecks.
 */
package ru.cynetro.petrovich.cart.presentation.checkout.delivery.deliveryvariantsrf.content

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.date.DateLabelFormatter
import app.format.PriceFormatter
import app.cart.mapping.getProviderIconRes
import app.delivery.ui.DeliveryVariantRfViewHolder
import app.numeric.epochToLocalDate
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.cartcore.data.model.checkout.pickup.DeliveryRfVariantsItem
import ru.cynetro.petrovich.commonui.extensions.setClickListener
import ru.cynetro.petrovich.commonui.presentation.views.base.BaseListAdapter

class DeliveryVariantsRfAdapter(
    private val dateHelper: DateLabelFormatter,
    private val priceFormatter: PriceFormatter
) : BaseListAdapter() {
    var onItemClick: () -> Unit = {}
    /**
     * Index into items; -1 (the same value as RecyclerView.NO_POSITION) means nothing is chosen,
     * and selectedItem then returns null.
     */
    var selectedPosition: Int = -1

    /** The variant of the selected row, none before a row is chosen. */
    val selectedItem: DeliveryRfVariantsItem?
        get() = items.getOrNull(selectedPosition) as? DeliveryRfVariantsItem

    /** Selects the row of the variant given (the one chosen before), when the list holds it. */
    fun autoSelectByModel(variant: DeliveryRfVariantsItem) {
        // indexOf compares by equality and gives -1 when the variant is absent, which clears the
        // selection; the full refresh redraws every radio button.
        selectedPosition = items.indexOf(variant)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): RecyclerView.ViewHolder {
        return DeliveryVariantRfViewHolder(parent, dateHelper, priceFormatter, onItemClick = { item ->
            onItemClick()
            val newPosition = items.indexOf(item)
            if (selectedPosition != newPosition) {
                // onItemClick above runs on every click, even a repeat on the selected row; the
                // selection moves only for a different row. E.g. with row 2 selected, a click on 5
                // sets selectedPosition to 5 and rebinds row 2 unchecked.
                val oldPosition = selectedPosition
                selectedPosition = newPosition
                // Only the old row is refreshed; the clicked row checks its own radio button
                if (oldPosition != RecyclerView.NO_POSITION) {
                    notifyItemChanged(oldPosition)
                }
            }
        })
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as DeliveryVariantRfViewHolder
        val deliveryVariant = items[position] as DeliveryRfVariantsItem
        // The radio state is recomputed on every bind because a recycled holder keeps the previous
        // row's checked state.
        val isSelected = position == selectedPosition
        viewHolder.apply {
            binding.root.setClickListener {
                binding.radio.isChecked = true
                onItemClick(deliveryVariant)
            }
            binding.radio.isChecked = isSelected
            val icon = deliveryVariant.getProviderIconRes(R.drawable.ic_delivery_default)
            binding.icon.setImageResource(icon)
            binding.subtitle.text = deliveryVariant.contractorName
            val date = deliveryVariant.deliveryDate?.epochToLocalDate()
            val cost = deliveryVariant.deliveryCost
            // Each branch sets the visibility explicitly so a recycled row never shows stale text.
            // Date and cost give the combined string, one alone is shown by itself, and neither
            // hides the line.
            if (date != null && cost != null) {
                binding.textViewDateAndCost.isVisible = true
                binding.textViewDateAndCost.text = itemView.context
                    .getString(
                        R.string.delivery_title_date_cost,
                        dateHelper.formatRelativeDate(date),
                        formatPrice(cost)
                    )
            } else if (date != null) {
                binding.textViewDateAndCost.isVisible = true
                binding.textViewDateAndCost.text = dateHelper.formatRelativeDate(date)
            } else if (cost != null) {
                binding.textViewDateAndCost.isVisible = true
                binding.textViewDateAndCost.text = formatPrice(cost)
            } else {
                binding.textViewDateAndCost.isGone = true
            }
        }
    }
}
