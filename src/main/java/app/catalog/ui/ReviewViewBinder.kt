/*
 * Fills review views: the author name, the body with a line cap, a combined date-and-location line
 * and the rating bar. Unlike the question binder, it sets the author name even when blank, and the
 * body view is the only one it ever hides.
 */
package app.catalog.ui

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRatingBar
import app.catalog.product.RatingBinder
import app.format.DateFormatters
import ru.cynetro.petrovich.commonui.managers.TextHelper
import ru.cynetro.petrovich.widgets.data.model.Review

class ReviewViewBinder(
    val reviewsHelper: RatingBinder,
    val dateFormatter: DateFormatters,
    val textHelper: TextHelper
) {

    companion object {
        fun bindAuthorName(textViewReviewAuthorName: TextView, review: Review) {
            textViewReviewAuthorName.text = review.author.name
        }

        fun bindBody(textViewReviewBody: TextView, review: Review, maxLines: Int) {
            val textBody = review.body
            if (textBody.isNotEmpty()) {
                textViewReviewBody.visibility = View.VISIBLE
                textViewReviewBody.maxLines = maxLines
                textViewReviewBody.text = textBody
            } else {
                textViewReviewBody.visibility = View.GONE
            }
        }
    }

    fun bindCreatedAtAndLocation(textViewReviewCreatedAtAndAuthorLocation: TextView, review: Review) {
        // Only the date part is formatted, with the full-month-name formatter; a null createdAt
        // leaves the date out.
        val createdAtTime = review.createdAt?.toLocalDate()
        // When there is neither a location nor a date, the text ends up null.
        val createdAt = createdAtTime?.let {
            dateFormatter.fullMonthNameFormatter.format(it)
        }
        // With a location and a date, gives the date, two spaces, a bullet, two spaces and the location;
        // with only one of them, only that one.
        textViewReviewCreatedAtAndAuthorLocation.text = review.author.location?.let {
            if (createdAt != null) "$createdAt  •  $it" else it
        } ?: createdAt
    }

    fun bindRating(ratingBarReview: AppCompatRatingBar, review: Review) {
        // Passes the review's rating to RatingBinder, which fills the bar.
        reviewsHelper.bindRating(review.rating, ratingBarReview)
    }
}
