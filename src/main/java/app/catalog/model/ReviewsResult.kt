/*
 * Reports a reviews load as either a failure object or a success carrying rating, counts, review
 * and question lists and an optional facet.
 */
package app.catalog.model

import app.content.Facet
import ru.cynetro.petrovich.widgets.data.model.Question
import ru.cynetro.petrovich.widgets.data.model.Review

sealed class ReviewsResult {
    data object Failure: ReviewsResult() {}
    class Success(
        val rating: Float?,
        val reviewsCount: Int?,
        val questionsCount: Long?,
        val reviews: List<Review>,
        val questions: List<Question>,
        val facet: Facet?
    ) :
        ReviewsResult()

}
