/*
 * Builds a SingleSpecialOffersTypeOneBinding from a view holder's item view by finding four
 * required children in turn: the image container, the previous price, the price and the title.
 * Each lookup runs only when the one before it found its view, so the first missing view stops the
 * search.
 */
package ru.cynetro.petrovich.main.presentation.dashboard.block.specialoffers.one

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import bindings.SingleSpecialOffersTypeOneBinding
import com.google.android.material.card.MaterialCardView
import ru.cynetro.petrovich.R
import androidx.viewbinding.ViewBindings as ViewLookup

class SingleSpecialOffersTypeOneBinder : (RecyclerView.ViewHolder) -> SingleSpecialOffersTypeOneBinding {
    override fun invoke(viewHolder: RecyclerView.ViewHolder): SingleSpecialOffersTypeOneBinding {
        val view = viewHolder.itemView
        // id is advanced before every lookup so that, on failure, the exception message can name
        // the view that was not found.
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
                        // The root is cast unchecked, so an item view that is not a
                        // MaterialCardView throws ClassCastException even after all four children
                        // were found.
                        return SingleSpecialOffersTypeOneBinding(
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
