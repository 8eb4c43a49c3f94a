/*
 * Diffable row model pairing a rating bucket with the divisor (startValue) and pixel width
 * (endValue) that RatingBarAdapter uses.
 */
package app.rating.ui

import app.content.RatingAggregationBucket
import app.diffutil.DiffItem

class RatingBarItem(
    val bucket: RatingAggregationBucket,
    val startValue: Int,
    val endValue: Int
) : DiffItem<RatingBarItem> {

    override fun hasSameContentAs(other: RatingBarItem): Boolean {
        return other.bucket.key == bucket.key
    }

    /**
     * The class does not override equals, so this is a reference identity check.
     */
    override fun isSameAs(other: RatingBarItem): Boolean {
        return other == this
    }

    override fun computeChangePayload(other: RatingBarItem): Any? {
        return null
    }
}
