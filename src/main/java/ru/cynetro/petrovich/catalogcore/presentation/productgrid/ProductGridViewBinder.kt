/*
 * Builds a RatingDetailBinding for a product grid row by finding seven child views in order: an
 * image, a rating bar and five text views. Each lookup runs only if the one before it found its
 * view. The first missing view makes the call throw a NullPointerException carrying that view's
 * resource name, so a row layout that lacks any of them fails at binding time rather than later.
 */
package ru.cynetro.petrovich.catalogcore.presentation.productgrid

import android.widget.ImageView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding2.RatingDetailBinding
import androidx.viewbinding.ViewBindings
import ru.cynetro.petrovich.R

class ProductGridViewBinder : (RecyclerView.ViewHolder) -> RatingDetailBinding {
    override fun invoke(viewHolder: RecyclerView.ViewHolder): RatingDetailBinding {
        val rootView = viewHolder.itemView
        // Id of the view being looked up; reported when it is missing
        var id = 2131362702
        val imageView: ImageView? = ViewBindings.findChildViewById(rootView, id)
        if (imageView != null) {
            // Each branch first stores the next id in id, so a failed lookup leaves its own id
            // behind for the error message.
            id = R.id.productDetailRatingBar
            val ratingBar: AppCompatRatingBar? = ViewBindings.findChildViewById(rootView, id)
            if (ratingBar != null) {
                id = R.id.productDetailPrice
                val textView1: AppCompatTextView? = ViewBindings.findChildViewById(rootView, id)
                if (textView1 != null) {
                    id = R.id.productDetailOldPrice
                    val textView2: AppCompatTextView? = ViewBindings.findChildViewById(rootView, id)
                    if (textView2 != null) {
                        id = R.id.productDetailTitle
                        val textView3: AppCompatTextView? = ViewBindings.findChildViewById(rootView, id)
                        if (textView3 != null) {
                            id = 2131363619
                            val textView4: AppCompatTextView? = ViewBindings.findChildViewById(rootView, id)
                            if (textView4 != null) {
                                id = R.id.textViewReviewCount
                                val textView5: AppCompatTextView? = ViewBindings.findChildViewById(rootView, id)
                                if (textView5 != null) {
                                    // Reached only when all seven views exist; the root cast
                                    // throws ClassCastException if the row view is not a
                                    // ConstraintLayout.
                                    return RatingDetailBinding(
                                        rootView as ConstraintLayout,
                                        imageView,
                                        ratingBar,
                                        textView1,
                                        textView2,
                                        textView3,
                                        textView4,
                                        textView5
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // If the image, rating bar and price are found but the old price is not, id is
        // R.id.productDetailOldPrice here, and its name is reported.
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
