/*
 * Groups two optional review aggregations; either may be null.
 */
package app.content

data class Facet(
    val mostHelpfulReview: MostHelpfulReviewAggregation?,
    val rating: RatingAggregation?
)
