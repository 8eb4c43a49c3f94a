/*
 * Shows special terms as cards with an icon and title, and forwards card clicks to a callback the
 * caller sets. Each holder gets the adapter's callback when it is created, and each bind fills the
 * card and attaches its click listener.
 */
package ru.cynetro.petrovich.catalog.presentation.product.specialterms

import androidx.recyclerview.widget.RecyclerView
import app.catalog.model.TermItem
import app.catalog.terms.SpecialTermViewHolder
import ru.cynetro.petrovich.catalog.R
import ru.cynetro.petrovich.commonui.extensions.load
import ru.cynetro.petrovich.commonui.presentation.views.base.BaseAdapter

class SpecialTermsAdapter : BaseAdapter<Any, RecyclerView.ViewHolder>() {
    /**
     * The value is read when a holder is created, so reassigning it later only reaches holders
     * created afterwards.
     */
    var onTermItemClick: (Int, TermItem) -> Unit = { _, _ -> }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as SpecialTermViewHolder
        // Every element of items must be a TermItem, or this cast throws ClassCastException.
        val item = items[position] as TermItem
        with(holder.binding) {
            imageViewSpecialTerm.load(item.term.icon, R.drawable.drawable_default_image)
            textView.text = item.term.title
            // Reports the clicked term through the holder's callback
            cardView.setOnClickListener { holder.onTermItemClick(holder.bindingAdapterPosition, item) }
        }
    }

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): RecyclerView.ViewHolder {
        return SpecialTermViewHolder(parent, onTermItemClick)
    }
}
