/*
 * Gson wrapper placing a Review2 under the JSON key review.
 */
package review.api

import com.google.gson.annotations.SerializedName

class ReviewEnvelope(
        @SerializedName("review")
        private val review: Review2
)
