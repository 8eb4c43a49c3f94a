/*
 * Row holder for the detailed rating list that inflates item_detailed_rating into the parent and
 * exposes its binding for RatingBarAdapter to fill.
 */
package app.rating.ui

import ru.cynetro.petrovich.R

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.delegates.ViewBindingProperty
import app.ui.extensions.inflate

class DetailedRatingViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    parent.inflate(R.layout.item_detailed_rating)
) {

    val binding by ViewBindingProperty(ItemDetailedRatingViewBinder())
}
