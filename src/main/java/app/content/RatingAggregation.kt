/*
 * Wraps the list of buckets that make up the rating aggregation.
 */
package app.content

data class RatingAggregation(
    val buckets: List<RatingAggregationBucket>
)
