/*
 * Shows one row per kit: its title, a pluralized count of its products and a formatted price. A
 * tap hands the kit to an optional listener. setKits swaps the whole list and redraws everything.
 */
package ru.cynetro.petrovich.ui.productv2.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.data.model.kits.AlnoBex
import ru.cynetro.petrovich.util.PriceFormatter

/** A product card's kits, one page each: the kit's title, how many products it holds, its price; a tap opens it. */
class KitsAdapter @Inject constructor() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var kits: List<AlnoBex> = emptyList()
    private var listener: ((AlnoBex) -> Unit)? = null

    fun setKits(kits: List<AlnoBex>) {
        this.kits = kits
        notifyDataSetChanged()
    }

    fun setListener(listener: (AlnoBex) -> Unit) {
        this.listener = listener
    }

    override fun getItemCount() = kits.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_kit, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val kit = kits[position]
        val view = holder.itemView
        view.findViewById<TextView>(R.id.textViewKitTitle).text = kit.title
        // The product count is used twice, once to pick the plural form and once as the number in
        // the text; for example, 3 products selects the form for 3 and prints 3.
        view.findViewById<TextView>(R.id.textViewKitProducts).text =
            view.context.resources.getQuantityString(R.plurals.kit_products, kit.kitProducts.size, kit.kitProducts.size)
        // The gold total is shown when present; the retail total is the fallback only when gold is
        // null.
        PriceFormatter.setFormattedPrice(view.findViewById(R.id.textViewKitPrice), kit.totals.gold ?: kit.totals.retail)
        // With no listener set, taps do nothing.
        view.setOnClickListener { listener?.invoke(kit) }
    }
}
