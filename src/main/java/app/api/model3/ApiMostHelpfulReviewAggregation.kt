/*
 * Pairs the most helpful negative and positive review, each a Review2 read by Gson and null when
 * missing. Equality and hashing check negative first, then positive, through Review2's own
 * methods.
 */
package app.api.model3

import com.google.gson.annotations.SerializedName

class ApiMostHelpfulReviewAggregation {

    @SerializedName("negative")
    val negative: Review2? = null

    @SerializedName("positive")
    val positive: Review2? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiMostHelpfulReviewAggregation) return false
        if (negative != other.negative) return false
        if (positive != other.positive) return false

        return true
    }

    override fun hashCode(): Int {
        var result = negative?.hashCode() ?: 0
        result = 31 * result + (positive?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ApiMostHelpfulReviewAggregation(negative=$negative, positive=$positive)"
    }


}
