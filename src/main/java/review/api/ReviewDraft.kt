/*
 * Gson model of a review draft: product ID, author name and email, text and photo IDs, with
 * snake_case keys mapped by SerializedName onto private fields.
 */
package review.api

import com.google.gson.annotations.SerializedName

class ReviewDraft(
        @SerializedName("product_id")
        private val productId: String,
        @SerializedName("author_name")
        private val authorName: String,
        @SerializedName("author_email")
        private val authorEmail: String,
        @SerializedName("text")
        private val text: String,
        @SerializedName("photo_ids")
        private val photoIds: List<String>
) {
}
