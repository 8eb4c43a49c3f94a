/*
 * Shows a list of promos in a RecyclerView. setItems replaces the whole list and the description
 * flag together and redraws every row. Each bind fills a row's title and description from the
 * promo at that position.
 */
package ru.cynetro.petrovich.ui.cart.promos

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.data.model.promo.Promo

/** Promos as rows of their titles, with their descriptions when asked for. */
class AppliedPromosAdapter @Inject constructor() : RecyclerView.Adapter<AppliedPromosAdapter.PromoViewHolder>() {

    private val promos = ArrayList<Promo>()
    private var showDescription = false

    /**
     * The items are added to the adapter's own list, so later changes to the caller's list do not
     * reach the rows until setItems is called again.
     */
    fun setItems(items: List<Promo>, showDescription: Boolean) {
        promos.clear()
        promos.addAll(items)
        this.showDescription = showDescription
        notifyDataSetChanged()
    }

    override fun getItemCount() = promos.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PromoViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_applied_promo, parent, false))

    override fun onBindViewHolder(holder: PromoViewHolder, position: Int) {
        val promo = promos[position]
        holder.itemView.findViewById<TextView>(R.id.textViewPromoTitle).text = promo.title
        holder.itemView.findViewById<TextView>(R.id.textViewPromoDescription).apply {
            text = promo.description
            // A description shows only when the flag is on and its text is neither null nor empty.
            // With the flag on and a description of "", the row shows only its title.
            visibility = if (showDescription && !promo.description.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
    }

    class PromoViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
