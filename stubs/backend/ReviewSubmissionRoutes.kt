/*
 * Stand-in for the reviews server's submissions (it can't be had): photos uploaded for a review
 * or a question, new reviews ({review: {...}}) and new questions ({message: {...}}), each checked
 * and kept for moderation. Like the widgets, this server answers without the shop's envelope.
 */
package backend

import backend.BackendStandIn.Call
import backend.BackendStandIn.Failure
import com.google.gson.JsonObject

object ReviewSubmissionRoutes {
    /** Ids of the photos uploaded so far. */
    val photos = mutableListOf<String>()

    /** Reviews and questions sent so far, as they came. */
    val reviews = mutableListOf<JsonObject>()
    val questions = mutableListOf<JsonObject>()

    fun isSubmission(path: String) = path == "photos" || path == "reviews" || path == "messages"

    /** A photo (multipart part photo[content]) gets the next id. */
    fun uploadPhoto(): Map<String, Any?> {
        val id = "photo-${photos.size + 1}"
        photos += id
        return mapOf("photo" to mapOf("id" to id))
    }

    fun createReview(c: Call): Map<String, Any?> {
        val review = c.body?.getAsJsonObject("review") ?: throw Failure(400, "review is required")
        product(review)
        val rating = review.get("rating")?.asInt ?: 0
        if (rating !in 1..5) throw Failure(422, "rating must be from 1 to 5")
        if (review.get("body")?.asString.isNullOrBlank()) throw Failure(422, "body is required")
        if (review.get("author_name")?.asString.isNullOrBlank()) throw Failure(422, "author_name is required")
        checkPhotos(review)
        reviews += review
        return mapOf("stub" to "review-${reviews.size}")
    }

    fun createQuestion(c: Call): Map<String, Any?> {
        val message = c.body?.getAsJsonObject("message") ?: throw Failure(400, "message is required")
        product(message)
        if (message.get("text")?.asString.isNullOrBlank()) throw Failure(422, "text is required")
        if (message.get("author_email")?.asString?.contains('@') != true) throw Failure(422, "author_email is invalid")
        checkPhotos(message)
        questions += message
        return mapOf("stub" to "question-${questions.size}")
    }

    private fun product(submission: JsonObject) =
        submission.get("product_id")?.asString?.toLongOrNull()?.let { BackendData.product(it) }
            ?: throw Failure(404, "Товар не найден")

    private fun checkPhotos(submission: JsonObject) {
        submission.getAsJsonArray("photo_ids")?.map { it.asString }?.forEach {
            if (it !in photos) throw Failure(422, "photo $it was not uploaded")
        }
    }
}
