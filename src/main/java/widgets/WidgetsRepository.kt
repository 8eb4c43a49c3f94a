/*
 * Fetches widget batches and maps each API answer to WidgetData, keeping the mapped list in memory
 * under its cache key. getWidgets answers from memory on a hit. On a miss it calls WidgetsApi with
 * the fixed store id and host name, maps each widget, and stores the result. Nested reviews,
 * questions, answers and files go through ReviewMapper.
 */
package widgets

import app.api.model3.ApiQuestion
import app.api.model3.ApiWidgetProduct
import app.api.model3.OrderProjectMapper
import app.content.Facet
import app.content.Meta
import app.content.MostHelpfulReviewAggregation
import app.content.WidgetData
import app.content.WidgetProduct
import app.numeric.booleanOrDefault
import app.numeric.intOrDefault
import app.numeric.stringOrEmpty
import app.widgets.remote.WidgetsApi
import net.request.RequestBatch
import review.ReviewMapper
import ru.cynetro.petrovich.widgets.data.model.Answer
import ru.cynetro.petrovich.widgets.data.model.AuthorSimple
import ru.cynetro.petrovich.widgets.data.model.Question

/**
 * Sends widget batches to the widgets server and maps each answer to a WidgetData. Answers are
 * kept in memory under their cache key, so a batch asked again is not sent again.
 */
class WidgetsRepository(
    private val widgetsApi: WidgetsApi,
    private val reviewMapper: ReviewMapper,
) {
    /**
     * Keyed only by cacheKey. A second call with the same key but a different batch gets the first
     * batch's answer until clear() runs.
     */
    private val cache = HashMap<String, List<WidgetData>>()

    /**
     * A fetch that throws stores nothing, so the next call tries again. An empty answer is stored
     * like any other and is returned from memory afterwards.
     */
    suspend fun getWidgets(cacheKey: String, batch: RequestBatch): List<WidgetData> {
        cache[cacheKey]?.let { return it }
        // The cache key is also sent to the API, together with the constant STORE_ID and HOSTNAME.
        val widgets = widgetsApi.fetchWidgetsBatch(cacheKey, STORE_ID, HOSTNAME, batch).map(::mapWidget)
        cache[cacheKey] = widgets
        return widgets
    }

    /** Drops the kept answers, e.g. after a review or a vote changed them. */
    fun clear() = cache.clear()

    /**
     * Missing meta, product or facets stay null. Missing review and question lists become empty,
     * and question lists also drop null entries.
     */
    private fun mapWidget(api: OrderProjectMapper) = WidgetData(
        meta = api.meta?.let { Meta(it.currentPage.intOrDefault(), it.perPage.intOrDefault(), it.totalPages.stringOrEmpty()) },
        product = api.product?.let(::mapProduct),
        reviews = api.reviews.orEmpty().map { reviewMapper.mapReview(it) },
        questions = api.questions.orEmpty().filterNotNull().map(::mapQuestion),
        facets = api.facets?.let {
            Facet(
                mostHelpfulReview = it.mostHelpfulReview?.let { agg ->
                    MostHelpfulReviewAggregation(
                        negative = agg.negative?.let(reviewMapper::mapReview),
                        positive = agg.positive?.let(reviewMapper::mapReview)
                    )
                },
                rating = it.rating
            )
        }
    )

    /**
     * Missing strings become empty and a missing recommended value becomes 0f. Rating and both
     * counts pass through as they are, and customAttributes is always null.
     */
    private fun mapProduct(api: ApiWidgetProduct) = WidgetProduct(
        rating = api.rating,
        externalId = api.externalId.stringOrEmpty(),
        description = api.description.stringOrEmpty(),
        url = api.url.stringOrEmpty(),
        name = api.name.stringOrEmpty(),
        ratingDetails = api.ratingDetails.orEmpty().map { ReviewMapper.mapRatingDetail(it) },
        recommended = api.recommended ?: 0f,
        pictureUrls = api.pictureUrls.orEmpty(),
        price = api.price.intOrDefault(),
        reviewsCount = api.reviewsCount,
        questionsCount = api.questionsCount,
        reviewPhotos = api.reviewPhotos.orEmpty().map { ReviewMapper.mapUploadedPhoto(it) },
        customAttributes = null,
        groupId = api.groupId.stringOrEmpty()
    )

    /**
     * With no author, name and initials become empty and location null. Null answers are dropped,
     * and missing likes and dislikes take intOrDefault's value.
     */
    private fun mapQuestion(api: ApiQuestion) = Question(
        id = api.id.stringOrEmpty(),
        createdAt = api.createdAt,
        updatedAt = api.updatedAt,
        body = api.body.stringOrEmpty(),
        likes = api.likes.intOrDefault(),
        dislikes = api.dislikes.intOrDefault(),
        author = AuthorSimple(api.author?.name.stringOrEmpty(), api.author?.initials.stringOrEmpty(), api.author?.location),
        answers = api.answers.orEmpty().filterNotNull().map {
            Answer(
                likes = it.likes.intOrDefault(),
                dislikes = it.dislikes.intOrDefault(),
                text = it.text.stringOrEmpty(),
                createdAt = it.createdAt,
                updatedAt = it.updatedAt,
                files = it.files.orEmpty().map { file -> ReviewMapper.mapFile(file) },
                author = reviewMapper.mapAuthorFull(it.author)
            )
        },
        hideMyData = api.hideMyData.booleanOrDefault(),
        files = api.files.orEmpty().map { ReviewMapper.mapFile(it) }
    )

    /**
     * Sent unchanged with every batch fetch.
     */
    private companion object {
        const val STORE_ID = "app"
        const val HOSTNAME = "android"
    }
}
