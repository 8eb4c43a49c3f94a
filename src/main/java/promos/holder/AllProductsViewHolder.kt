/*
 * Row view holder that inflates item_all_products and attaches a click listener when it is
 * created.
 */
package promos.holder

import ru.cynetro.petrovich.R

import androidx.recyclerview.widget.RecyclerView
import app.ui.extensions.inflate
import orders.filter2.OrderFilterClickListener

internal class AllProductsViewHolder(
    parent: RecyclerView,
    var onAllProductsClick: () -> Unit
) :
    RecyclerView.ViewHolder(parent.inflate(R.layout.item_all_products)) {
    companion object {
        const val VIEW_TYPE = 0
    }

    init {
        // Clicks go to an OrderFilterClickListener built from this holder and the constant 7.
        itemView.setOnClickListener(OrderFilterClickListener(this, 7))
    }
}
