/*
 * Groups two aggregations from a response under Gson keys: the most helpful positive and negative
 * review pair, and a RatingAggregation. Either one is null when its key is absent.
 */
package app.api.model3

import com.google.gson.annotations.SerializedName
import app.content.RatingAggregation

class ApiFacet {
    @SerializedName("most_helpful_review")
    val mostHelpfulReview: ApiMostHelpfulReviewAggregation? = null

    @SerializedName("rating")
    val rating: RatingAggregation? = null


    /**
     * Delegates to the nested types' equals, so two facets match only as far as those types' own
     * equality allows.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiFacet) return false

        if (mostHelpfulReview != other.mostHelpfulReview) return false
        if (rating != other.rating) return false

        return true
    }

    override fun hashCode(): Int {
        var result = mostHelpfulReview?.hashCode() ?: 0
        result = 31 * result + (rating?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ApiFacet(mostHelpfulReview=$mostHelpfulReview, rating=$rating)"
    }

}
