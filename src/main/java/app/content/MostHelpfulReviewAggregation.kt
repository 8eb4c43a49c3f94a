/*
 * Pairs one negative and one positive Review; either may be null.
 */
package app.content

import ru.cynetro.petrovich.widgets.data.model.Review

data class MostHelpfulReviewAggregation(
    val negative: Review?,
    val positive: Review?
)
