/*
 * Draws one promo as a single description row, or no row before setPromo is first called. A tap on
 * the row's link goes out through onLinkClick. The inner view holder reads that callback at click
 * time, so the screen may set it before or after the row is bound.
 */
package ru.cynetro.petrovich.ui.promos.promodetail.gifts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.data.model.promo.Promo
import ru.cynetro.petrovich.extensions.toFormattedText

/** The promo's title, dates and full description, with its link (opened through [onLinkClick]) when it has one. */
class PromoDescriptionAdapter @Inject constructor() : RecyclerView.Adapter<PromoDescriptionAdapter.ViewHolder>() {

    private var promo: Promo? = null

    /**
     * Set by the screen; while it is null, link taps do nothing.
     */
    var onLinkClick: ((String) -> Unit)? = null

    fun setPromo(promo: Promo) {
        this.promo = promo
        notifyDataSetChanged()
    }

    override fun getItemCount() = if (promo == null) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_promo_description, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        promo?.let { holder.bind(it) }
    }

    /**
     * Inner rather than nested, so the click listener set in bind can reach the adapter's
     * onLinkClick.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val title = itemView.findViewById<AppCompatTextView>(R.id.promoDescriptionTitle)
        private val dates = itemView.findViewById<TextView>(R.id.promoDescriptionDates)
        private val description = itemView.findViewById<TextView>(R.id.promoDescriptionText)
        private val link = itemView.findViewById<TextView>(R.id.promoDescriptionLink)

        fun bind(promo: Promo) {
            title.text = promo.title
            // An unlimited promo shows a fixed text instead of dates; otherwise a missing begin or
            // end date is formatted as empty text rather than the word null.
            dates.text = if (promo.isUnlimited) {
                itemView.context.getString(R.string.promo_unlimited)
            } else {
                itemView.context.getString(R.string.promo_dates, promo.beginDate.orEmpty(), promo.endDate.orEmpty())
            }
            // The full description is preferred; the short one is the fallback only when the full
            // one is null.
            description.text = (promo.fullDescription ?: promo.description).toFormattedText()
            val url = promo.link
            link.visibility = if (url.isNullOrEmpty()) View.GONE else View.VISIBLE
            // The url is checked again here because the listener is set even when the link view is
            // hidden.
            link.setOnClickListener { if (!url.isNullOrEmpty()) onLinkClick?.invoke(url) }
        }
    }
}
