/*
 * Holds at most one promo and turns it into either one badge row or no row at all, so the adapter
 * can sit in a combined list and vanish when it has nothing to show. setPromo swaps the promo and
 * redraws. The row count and each badge's visibility are both read from the same two flags.
 */
package ru.cynetro.petrovich.ui.promos.promodetail.gifts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.data.model.promo.Promo

/** The promo's badges over its description: a gift promo, a promo for individuals only. */
class PromoBadgesAdapter @Inject constructor() : RecyclerView.Adapter<PromoBadgesAdapter.ViewHolder>() {

    private var promo: Promo? = null

    fun setPromo(promo: Promo) {
        this.promo = promo
        notifyDataSetChanged()
    }

    /**
     * One row when either flag is set, none otherwise: no promo yet, or a promo that is neither a
     * gift nor for individuals only, adds no empty row to the list.
     */
    override fun getItemCount() = if (promo?.let { it.isGift || it.isOnlyForIndividuals } == true) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_promo_badges, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Reads the field once into a local so the checks below all see the same non-null promo.
        val promo = promo ?: return
        holder.gift.visibility = if (promo.isGift) View.VISIBLE else View.GONE
        holder.individuals.visibility = if (promo.isOnlyForIndividuals) View.VISIBLE else View.GONE
        // The promo's own text for individuals is used first; only when it is null does the
        // generic badge string fill in.
        holder.individuals.text = promo.descriptionForIndividuals ?: holder.itemView.context.getString(R.string.promo_badge_individuals)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val gift: TextView = itemView.findViewById(R.id.textViewPromoBadgeGift)
        val individuals: TextView = itemView.findViewById(R.id.textViewPromoBadgeIndividuals)
    }
}
