/*
 * Builds the all-promo card's binding from a view holder's item view, requiring the allPromoText
 * child. If that child is missing, a NullPointerException carries its resource name.
 */
package ru.cynetro.petrovich.main.presentation.dashboard.block.specialoffers.one

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.cynetro.petrovich.main.databinding.ItemDashboardSpecialOfferTypeOneAllPromoBinding as SpecialOffersTypeOneAllPromoBinding
import com.google.android.material.card.MaterialCardView
import ru.cynetro.petrovich.R
import androidx.viewbinding.ViewBindings

class SpecialOffersTypeOneAllPromoBinder : (RecyclerView.ViewHolder) -> SpecialOffersTypeOneAllPromoBinding {
    override fun invoke(viewHolder: RecyclerView.ViewHolder): SpecialOffersTypeOneAllPromoBinding {
        val view = viewHolder.itemView
        val id = R.id.allPromoText
        val textView = ViewBindings.findChildViewById<TextView>(view, id)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        // The root is cast unchecked, so an item view that is not a MaterialCardView throws
        // ClassCastException.
        return SpecialOffersTypeOneAllPromoBinding(
            view as MaterialCardView,
            textView
        )
    }
}
