/*
 * Binds a product rating to a rating bar and, in bindRatingWithReviews, a review count to a text
 * view; that method calls bindRating first, so the bar rules hold for both.
 */
package app.catalog.product

import androidx.annotation.FloatRange
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.numeric.floatOrZero
import app.numeric.intOrDefault
import ru.cynetro.petrovich.catalog.R

object RatingBinder {

    fun bindRating(
        @FloatRange(from = 0.0, to = 5.0) rating: Float?,
        ratingBar: AppCompatRatingBar
    ) {
        val ratingValue = rating.floatOrZero()

        with(ratingBar) {
            this.rating = ratingValue
            // A rating of zero hides the bar with GONE, so no empty stars take space.
            isVisible = ratingValue > 0
        }
    }

    fun bindRatingWithReviews(
        @FloatRange(from = 0.0, to = 5.0) rating: Float?,
        reviewsCount: Int?,
        ratingBar: AppCompatRatingBar,
        textViewReviewsCount: AppCompatTextView,
        showDescription: Boolean = false
    ) {
        bindRating(rating, ratingBar)

        val reviewsCountValue = reviewsCount.intOrDefault()
        with(textViewReviewsCount) {
            // The text view is made INVISIBLE, keeping its space, only when the count is null; a
            // count of 0 stays visible and shows no_reviews.
            isInvisible = (reviewsCount == null)
            text = if (reviewsCountValue > 0) {
                // With showDescription the count goes through the reviews_with_count plural;
                // otherwise only the bare number is shown.
                if (showDescription) {
                    context.resources.getQuantityString(
                        R.plurals.reviews_with_count,
                        reviewsCountValue,
                        reviewsCountValue,
                    )
                } else {
                    reviewsCountValue.toString()
                }
            } else {
                context.getString(R.string.no_reviews)
            }
        }
    }

}
