/*
 * Keeps an optional cart row apart from the appended rows and joins them, cart row first, whenever
 * the list is counted or bound.
 */
package ru.cynetro.petrovich.ui.views.checkouttotals

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.util.PriceFormatter

/** The order's totals: the cart's price first, then the rows added in order; a row without a price shows its title alone. */
class CheckoutTotalsAdapter : RecyclerView.Adapter<CheckoutTotalsAdapter.TotalViewHolder>() {

    private var cartItem: Pair<String, Float?>? = null
    private val items = mutableListOf<Pair<String, Float?>>()

    /**
     * Rebuilt on each read: a cart row plus two added rows give three rows, with the cart row at
     * position 0; with no cart row, the added rows start at 0.
     */
    private val rows get() = listOfNotNull(cartItem) + items

    fun setCartItem(title: String, price: Float?) {
        cartItem = title to price
        notifyDataSetChanged()
    }

    fun addItem(title: String, price: Float?) {
        items.add(title to price)
        notifyDataSetChanged()
    }

    /**
     * Leaves the cart row in place; setCartItem replaces that row rather than adding another.
     */
    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount() = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TotalViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_checkout_total, parent, false))

    override fun onBindViewHolder(holder: TotalViewHolder, position: Int) = holder.bind(rows[position])

    class TotalViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(row: Pair<String, Float?>) {
            itemView.findViewById<TextView>(R.id.textViewTitle).text = row.first
            // A null price writes an empty string, which clears any price left in a reused holder.
            itemView.findViewById<TextView>(R.id.textViewPrice).text = row.second?.let { PriceFormatter.formatPrice(it) }.orEmpty()
        }
    }
}
