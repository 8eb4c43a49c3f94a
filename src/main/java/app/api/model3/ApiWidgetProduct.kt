/*
 * Gson model of a widget answer's product summary: ratings, price, review and question counts,
 * pictures and review photos. Fields start as null and stay null when the key is absent.
 */
package app.api.model3

import com.google.gson.annotations.SerializedName

class ApiWidgetProduct {
    @SerializedName("rating") val rating: Float? = null
    @SerializedName("external_id") val externalId: String? = null
    @SerializedName("description") val description: String? = null
    @SerializedName("url") val url: String? = null
    @SerializedName("name") val name: String? = null
    @SerializedName("rating_details") val ratingDetails: List<RatingDetail2?>? = null
    @SerializedName("recommended") val recommended: Float? = null
    @SerializedName("picture_urls") val pictureUrls: List<String>? = null
    /**
     * Read as an Int, so a fractional JSON number makes Gson throw instead of rounding.
     */
    @SerializedName("price") val price: Int? = null
    @SerializedName("reviews_count") val reviewsCount: Int? = null
    @SerializedName("questions_count") val questionsCount: Long? = null
    @SerializedName("review_photos") val reviewPhotos: List<UploadedPhoto2?>? = null
    @SerializedName("group_id") val groupId: String? = null
}
