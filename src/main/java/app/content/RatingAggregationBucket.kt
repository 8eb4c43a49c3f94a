/*
 * Holds an integer key with its docCount, one entry of RatingAggregation.buckets.
 */
package app.content

data class RatingAggregationBucket(
    val key: Int,
    val docCount: Int
)
