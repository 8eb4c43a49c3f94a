/*
 * Shows the promo's rules as a single row, or as no row while the text is blank; setRules replaces
 * the text and redraws.
 */
package ru.cynetro.petrovich.ui.promos.promodetail.gifts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import ru.cynetro.petrovich.R

/** The promo's rules under its products, when it has any. */
class PromoRulesAdapter @Inject constructor() : RecyclerView.Adapter<PromoRulesAdapter.ViewHolder>() {

    /**
     * Starts empty, so the adapter has no row until rules are set.
     */
    private var rules: CharSequence = ""

    fun setRules(rules: CharSequence) {
        this.rules = rules
        notifyDataSetChanged()
    }

    /**
     * Whitespace counts as blank: rules of "  " give 0 rows.
     */
    override fun getItemCount() = if (rules.isBlank()) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_promo_rules, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.rules.text = rules
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val rules: TextView = itemView.findViewById(R.id.textViewPromoRules)
    }
}
