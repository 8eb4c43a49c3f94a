/*
 * Adapter that shows at most one item, the detailed rating holder, and only while hasFooter is
 * true; it reads rating and ratingListener at each bind.
 */
package reviews2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.catalog.product.RatingBinder
import app.content.Facet
import app.diffutil.DiffUtilItemCallbackFactory

class ReviewsAdapter(
    private val diffUtilItemCallbackFactory: DiffUtilItemCallbackFactory,
    private val reviewsHelper: RatingBinder
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Setting this, rating or ratingListener does not itself refresh the list.
     */
    var hasFooter: Boolean = false

    var rating: Float? = null
    var ratingListener: Facet? = null

    override fun getItemCount(): Int {
        return if (hasFooter) {
            1
        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as RatingWithDetailedViewHolder).binding.ratingView.bindRating(
            rating,
            ratingListener
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RatingWithDetailedViewHolder(parent, diffUtilItemCallbackFactory, reviewsHelper)
    }

}
