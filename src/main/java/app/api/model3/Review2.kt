/*
 * Gson model of one review in a widget answer: its text with pros and cons, votes, overall rating,
 * photos, dimensions, author and comments, plus when it was created, updated and published.
 * Readers must treat every field as possibly null.
 */
package app.api.model3

import com.google.gson.annotations.SerializedName
import java.time.OffsetDateTime

/**
 * A review as the widgets server sends it; any key absent from the JSON stays null.
 */
class Review2 {
    @SerializedName("id") val id: String? = null
    @SerializedName("origin") val origin: String? = null
    @SerializedName("syndication_source") val syndicationSource: String? = null
    /**
     * Three separate timestamps; any of them may be missing while the others are present.
     */
    @SerializedName("created_at") val createdAt: OffsetDateTime? = null
    @SerializedName("updated_at") val updatedAt: OffsetDateTime? = null
    @SerializedName("published_at") val publishedAt: OffsetDateTime? = null
    @SerializedName("photos") val photos: List<UploadedPhoto2?>? = null
    /**
     * A single RatingDetail2, unlike the list in ApiWidgetProduct, so a JSON array under this key
     * makes Gson fail to parse the review.
     */
    @SerializedName("rating_details") val ratingDetails: RatingDetail2? = null
    @SerializedName("recommended") val recommended: Boolean? = null
    @SerializedName("pros") val pros: String? = null
    @SerializedName("cons") val cons: String? = null
    @SerializedName("body") val body: String? = null
    @SerializedName("likes") val likes: Int? = null
    @SerializedName("dislikes") val dislikes: Int? = null
    @SerializedName("rating") val rating: Float? = null
    @SerializedName("dimensions") val dimensions: List<ApiDimension?>? = null
    @SerializedName("order_number") val orderNumber: String? = null
    @SerializedName("author") val author: ApiAuthor? = null
    @SerializedName("comments") val comments: List<ApiComment?>? = null
    @SerializedName("hide_my_data") val hideMyData: Boolean? = null
}
