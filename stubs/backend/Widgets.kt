/*
 * Stand-in for the reviews and questions widgets server the app batches its requests to (it can't
 * be had): product reviews, questions, customer photos and inline ratings computed from the
 * reviews kept here, in the field names of the app's app.api.model3 models.
 */
package backend

import backend.BackendStandIn.Call

class StoredReview(
    val id: String, val product: Long, val author: String, val rating: Int, val body: String, val pros: String, val cons: String,
    val createdAt: String, var likes: Int = 0, var dislikes: Int = 0, val photos: List<String> = emptyList(),
)

class StoredQuestion(val id: String, val product: Long, val author: String, val body: String, val createdAt: String, val answer: String?)

object Widgets {
    val reviews = mutableListOf(
        StoredReview("r1", 101, "Иван", 5, "Ровно ложится, хватило на комнату.", "Легко наносить", "Долго сохнет", "2026-10-01T10:00:00.000+03:00", likes = 3, photos = listOf("review-r1-1")),
        StoredReview("r2", 101, "Ольга", 4, "Хорошая штукатурка, но дороже аналогов.", "Качество", "Цена", "2026-11-12T12:30:00.000+03:00", likes = 1, dislikes = 1),
        StoredReview("r3", 101, "Пётр", 3, "Нормально, мешок пришёл надорванный.", "", "Упаковка", "2026-12-01T09:15:00.000+03:00"),
        StoredReview("r4", 104, "Анна", 5, "Ровные листы, края целые.", "Геометрия", "", "2026-09-20T18:00:00.000+03:00", photos = listOf("review-r4-1", "review-r4-2")),
    )

    val questions = mutableListOf(
        StoredQuestion("q1", 101, "Сергей", "Можно ли наносить в ванной?", "2026-10-05T11:00:00.000+03:00", "Да, в помещениях с нормальной влажностью."),
        StoredQuestion("q2", 101, "Мария", "Какой расход на 1 м² при слое 10 мм?", "2026-11-02T15:20:00.000+03:00", null),
    )

    /** One widget per request of the batch, in the request order. */
    fun batch(c: Call): List<Map<String, Any?>> =
        c.body?.getAsJsonArray("requests").orEmpty().map { request ->
            val url = request.asJsonObject.get("url").asString
            val params = url.substringAfter('?').split('&').filter { '=' in it }.associate { it.substringBefore('=') to it.substringAfter('=') }
            widget(c, params)
        }

    private fun widget(c: Call, p: Map<String, String>): Map<String, Any?> {
        val code = p["context_id"]?.toLongOrNull() ?: 0L
        val page = p["page"]?.toIntOrNull() ?: 1
        val perPage = p["per_page"]?.toIntOrNull() ?: 20
        val product = productJson(c, code)
        return when (p["widget_id"]) {
            "product_reviews" -> {
                val (field, order) = (p["sort"] ?: "created_at:desc").split(':').let { it[0] to it.getOrElse(1) { "desc" } }
                val sorted = productReviews(code).sortedWith(
                    when (field) {
                        "rating" -> compareBy<StoredReview> { it.rating }
                        "votes_up", "likes", "helpfulness" -> compareBy { it.likes }
                        else -> compareBy { it.createdAt }
                    }
                ).let { if (order == "desc") it.reversed() else it }
                val items = sorted.drop((page - 1) * perPage).take(perPage)
                mapOf(
                    "meta" to meta(page, perPage, sorted.size), "product" to product, "reviews" to items.map { reviewJson(c, it) },
                    "facets" to mapOf("rating" to mapOf("buckets" to sorted.groupBy { it.rating }.map { (k, v) -> mapOf("key" to k, "docCount" to v.size) }))
                )
            }
            "product_questions" -> {
                val all = questions.filter { it.product == code }.sortedByDescending { it.createdAt }
                mapOf("meta" to meta(page, perPage, all.size), "product" to product, "questions" to all.drop((page - 1) * perPage).take(perPage).map(::questionJson))
            }
            else -> mapOf("product" to product)
        }
    }

    private fun productReviews(code: Long) = reviews.filter { it.product == code }

    private fun meta(page: Int, perPage: Int, total: Int) =
        mapOf("current_page" to page, "per_page" to perPage, "total_pages" to ((total + perPage - 1) / perPage).coerceAtLeast(1).toString())

    private fun productJson(c: Call, code: Long): Map<String, Any?>? {
        val p = BackendData.product(code) ?: return null
        val own = productReviews(code)
        return mapOf(
            "rating" to own.map { it.rating }.average().takeIf { own.isNotEmpty() }?.toFloat(),
            "external_id" to code.toString(), "name" to p.title, "url" to "${c.base}product/$code",
            "recommended" to own.count { it.rating >= 4 }.toFloat() / own.size.coerceAtLeast(1),
            "reviews_count" to own.size, "questions_count" to questions.count { it.product == code },
            "review_photos" to own.flatMap { r -> r.photos.map { photoJson(c, r, it) } },
            "rating_details" to emptyList<Any>(), "picture_urls" to emptyList<Any>(), "price" to p.retail.toInt(), "group_id" to "",
        )
    }

    private fun photoJson(c: Call, r: StoredReview, name: String) =
        mapOf("owner_id" to r.id, "url_large" to "${c.images}$name.png", "url_thumb" to "${c.images}$name.png")

    private fun reviewJson(c: Call, r: StoredReview) = mapOf(
        "id" to r.id, "origin" to "app", "syndication_source" to "", "created_at" to r.createdAt, "updated_at" to r.createdAt,
        "published_at" to r.createdAt, "photos" to r.photos.map { photoJson(c, r, it) }, "recommended" to (r.rating >= 4),
        "pros" to r.pros, "cons" to r.cons, "body" to r.body, "likes" to r.likes, "dislikes" to r.dislikes, "rating" to r.rating,
        "author" to mapOf("name" to r.author, "initials" to r.author.take(1)), "comments" to emptyList<Any>(), "hide_my_data" to false,
    )

    private fun questionJson(q: StoredQuestion) = mapOf(
        "id" to q.id, "created_at" to q.createdAt, "updated_at" to q.createdAt, "body" to q.body, "likes" to 0, "dislikes" to 0,
        "author" to mapOf("name" to q.author, "initials" to q.author.take(1)), "hide_my_data" to false, "files" to emptyList<Any>(),
        "answers" to listOfNotNull(q.answer?.let {
            mapOf("text" to it, "created_at" to q.createdAt, "likes" to 0, "dislikes" to 0, "author" to mapOf("name" to "Магазин", "type" to "user"))
        }),
    )
}

private fun com.google.gson.JsonArray?.orEmpty(): List<com.google.gson.JsonElement> = this?.toList() ?: emptyList()
