/*
 * Builds a SpecialOffersTypeOneBinding for the narrower offer card, using the same lookup chain as
 * the single-offer binder: image container, previous price, price and title. Later lookups are
 * skipped once one view is missing.
 */
package ru.cynetro.petrovich.main.presentation.dashboard.block.specialoffers.one

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import bindings.SpecialOffersTypeOneBinding
import com.google.android.material.card.MaterialCardView
import ru.cynetro.petrovich.R
import androidx.viewbinding.ViewBindings as ViewLookup

class SpecialOffersTypeOneBinder : (RecyclerView.ViewHolder) -> SpecialOffersTypeOneBinding {
    override fun invoke(viewHolder: RecyclerView.ViewHolder): SpecialOffersTypeOneBinding {
        val view = viewHolder.itemView
        // Each step writes the next id before searching, so the exception after the chain reports
        // exactly the view that failed.
        var id = R.id.itemImageContainer
        val imageView = ViewLookup.findChildViewById<ImageView>(view, id)
        if (imageView != null) {
            id = R.id.itemPreviousPriceText
            val textView = ViewLookup.findChildViewById<TextView>(view, id)
            if (textView != null) {
                id = R.id.itemPriceText
                val textView1 = ViewLookup.findChildViewById<TextView>(view, id)
                if (textView1 != null) {
                    id = R.id.itemTitleText
                    val textView2 = ViewLookup.findChildViewById<TextView>(view, id)
                    if (textView2 != null) {
                        // The item view must be a MaterialCardView; any other root type fails this
                        // cast with ClassCastException.
                        return SpecialOffersTypeOneBinding(
                            view as MaterialCardView,
                            imageView,
                            textView,
                            textView1,
                            textView2
                        )
                    }
                }
            }
        }
        // id holds the first view that could not be found
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
    }
}
