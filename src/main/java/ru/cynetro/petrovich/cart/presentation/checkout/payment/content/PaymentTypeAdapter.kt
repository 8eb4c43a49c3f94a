/*
 * Shows payment types as a single-choice list. The adapter keeps the selected position and gives
 * each view holder a getter for it and a callback to change it. A tap calls that callback, which
 * redraws the old and new rows and then reports the new position through changeSelectedPosition.
 * Binding checks the radio button and shows the item's notice only on the selected row.
 */
package ru.cynetro.petrovich.cart.presentation.checkout.payment.content

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import checkout.items.CheckoutPaymentType
import ru.cynetro.petrovich.commonui.presentation.views.base.BaseAdapter

class PaymentTypeAdapter : BaseAdapter<CheckoutPaymentType, PaymentTypeViewHolder>() {

    var selectedPosition = 0

    var changeSelectedPosition: (Int) -> Unit = {}

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int) = PaymentTypeViewHolder(
        parent,
        { selectedPosition },
        { newSelectedPosition ->
            if (newSelectedPosition != selectedPosition) {
                val oldSelectedPosition = selectedPosition
                selectedPosition = newSelectedPosition
                notifyItemChanged(oldSelectedPosition)
                notifyItemChanged(selectedPosition)
                changeSelectedPosition(selectedPosition)
            }
        }
    )

    override fun onBindViewHolder(holder: PaymentTypeViewHolder, position: Int) {
        holder.apply {
            val item = items[position]
            with(binding) {
                subtitle.text = item.title

                val isSelected = getSelectedPosition() == adapterPosition
                title.text = StringBuilder().apply {
                    append(item.description)
                    // For example, description "A" and notice "B" give "A", a line break, then "B"
                    // when the row is selected, and just "A" otherwise. A blank description drops
                    // the line break, and a blank result hides the view.
                    if (isSelected && item.notice.isNotBlank()) {
                        if (item.description.isNotBlank()) {
                            appendLine()
                        }
                        append(item.notice)
                    }
                }.toString().let {
                    title.visibility = if (it.isBlank()) View.GONE else View.VISIBLE
                    it
                }

                radio.isChecked = isSelected
            }
        }
    }
}
