/*
 * Keeps track of which delivery method in the list is selected and lets exactly one row show as
 * selected. A click finds the item's position and moves the selection. Both affected rows are then
 * redrawn through notifyItemChanged. While a row is drawn, it shows its note, checks its radio
 * button and reports its item through onMethodSelected when it is the selected one.
 */
package ru.cynetro.petrovich.cart.presentation.checkout.overview.content

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import checkoutoverview.MethodOfObtainingViewHolder
import checkout.items.CheckoutMethodOfObtaining
import ru.cynetro.petrovich.commonui.presentation.views.base.BaseAdapter

class CheckoutMethodsOfObtainingAdapter : BaseAdapter<CheckoutMethodOfObtaining, MethodOfObtainingViewHolder>() {

    /**
     * Starts at 0, so the first item counts as selected before any click, even while the list is
     * empty.
     */
    var selectedPosition = 0
    var onMethodSelected: (CheckoutMethodOfObtaining) -> Unit = {}

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): MethodOfObtainingViewHolder {
        return MethodOfObtainingViewHolder(
            parent,
            { items.size > 1 },
            { method ->
                val clickedPosition = items.indexOf(method)
                // indexOf returns -1 (equal to NO_POSITION) for an item that is not in the list,
                // and the first match when items are duplicated. Clicking the row that is already
                // selected does nothing.
                if (clickedPosition != RecyclerView.NO_POSITION && clickedPosition != selectedPosition) {
                    val oldSelectedPosition = selectedPosition
                    selectedPosition = clickedPosition
                    // Both rows are redrawn: the new one gains the note and check mark, and the
                    // old one loses them.
                    notifyItemChanged(selectedPosition)
                    notifyItemChanged(oldSelectedPosition)
                }
            }
        )
    }

    override fun onBindViewHolder(holder: MethodOfObtainingViewHolder, position: Int) {
        (holder as MethodOfObtainingViewHolder).run {
            val isSelected = position == selectedPosition
            val item = items[position] as CheckoutMethodOfObtaining
            binding.root.setOnClickListener { onTypeSelected(item) }
            binding.title.text = item.title
            // Example: description "A" and note "B" give "A\nB" when selected and "A" otherwise.
            // An empty description gives just "B".
            binding.subtitle.text = buildString {
                append(item.description)
                if (isSelected) {
                    if (item.description.isNotEmpty()) append('\n')
                    append(item.note)
                }
            }
            binding.radio.run {
                visibility = if (isRadioButtonNeeded()) View.VISIBLE else View.GONE
                isChecked = isSelected
            }
            // Runs every time the selected row is drawn, including its first display, not only
            // after clicks.
            if (isSelected) {
                onMethodSelected(items[position] as CheckoutMethodOfObtaining)
            }
        }
    }
}
