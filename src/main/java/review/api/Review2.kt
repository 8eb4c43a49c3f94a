/*
 * Gson model of a review, mapping snake_case JSON keys such as author_name and photo_ids onto
 * camelCase private fields; pros and cons are its only nullable fields, author details and photo
 * IDs are lists, and rating is an Int.
 */
package review.api

import com.google.gson.annotations.SerializedName

class Review2(
        @SerializedName("author_name")
        private val authorName: String,
        @SerializedName("location_name")
        private val locationName: String,
        @SerializedName("author_details")
        private val authorDetails: List<AuthorDetail>,
        @SerializedName("product_id")
        private val productId: String,
        @SerializedName("rating")
        private val rating: Int,
        @SerializedName("pros")
        private val pros: String?,
        @SerializedName("cons")
        private val cons: String?,
        @SerializedName("body")
        private val body: String,
        @SerializedName("recommended")
        private val recommended: Boolean,
        @SerializedName("photo_ids")
        private val photoIds: List<String>
) {
}
