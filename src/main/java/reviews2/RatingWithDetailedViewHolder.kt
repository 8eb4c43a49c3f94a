/*
 * Holder for the detailed rating block. In init it creates its own RatingBarAdapter and wires it
 * into the rating view once, and the owning adapter supplies the data at each bind.
 */
package reviews2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.catalog.product.RatingBinder
import app.delegates.ViewBindingProperty
import app.diffutil.DiffUtilItemCallbackFactory
import app.rating.ui.RatingBarAdapter
import app.ui.extensions.inflate
import ru.cynetro.petrovich.catalog.R
import ru.cynetro.petrovich.catalog.databinding.ItemRatingWithDetailBinding

class RatingWithDetailedViewHolder(
    parent: ViewGroup,
    diffUtilItemCallbackFactory: DiffUtilItemCallbackFactory,
    reviewsHelper: RatingBinder
) : RecyclerView.ViewHolder(parent.inflate(R.layout.layout_rating_detail)) {
    val binding by ViewBindingProperty { holder: RecyclerView.ViewHolder ->
        ItemRatingWithDetailBinding.bind(holder.itemView)
    }

    init {
        val adapter = RatingBarAdapter(diffUtilItemCallbackFactory)
        // itemView is already inflated by the superclass constructor, so the binding can be used
        // here.
        binding.ratingView.setupDetailedRating(adapter, reviewsHelper)
    }
}
