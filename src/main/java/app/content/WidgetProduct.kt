/*
 * Holds the product part of WidgetData; only rating, reviewsCount, questionsCount and
 * customAttributes are nullable.
 */
package app.content

import ru.cynetro.petrovich.widgets.data.model.RatingDetail
import ru.cynetro.petrovich.widgets.data.model.UploadedPhoto

/**
 * customAttributes is typed Any?, so a reader must check its runtime type before using it.
 */
data class WidgetProduct(
    val rating: Float?,
    val externalId: String,
    val description: String,
    val url: String,
    val name: String,
    val ratingDetails: List<RatingDetail>,
    val recommended: Float,
    val pictureUrls: List<String>,
    val price: Int,
    val reviewsCount: Int?,
    val questionsCount: Long?,
    val reviewPhotos: List<UploadedPhoto>,
    val customAttributes: Any?,
    val groupId: String
)
