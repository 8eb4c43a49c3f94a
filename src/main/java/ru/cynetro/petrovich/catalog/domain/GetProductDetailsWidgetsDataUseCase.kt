/*
 * Fetches the widget data for a product details screen by sending one batch of two requests,
 * product reviews and product questions, through WidgetsRepository under a cache key derived from
 * the product code. The returned widgets are folded into one Result using the first non-null
 * product and facet and the first non-empty reviews and questions lists. When no widgets come
 * back, an empty Result is returned instead.
 */
package ru.cynetro.petrovich.catalog.domain

import app.content.Facet
import app.content.WidgetData
import app.content.WidgetProduct
import widgets.WidgetsRepository
import app.widget.url.WidgetUrlsKt
import net.request.HttpRequestOp
import net.request.RequestBatch
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import ru.cynetro.petrovich.widgets.data.model.ContextParam
import ru.cynetro.petrovich.widgets.data.model.Question
import ru.cynetro.petrovich.widgets.data.model.Review
import ru.cynetro.petrovich.widgets.data.model.WidgetIdParam

class GetProductDetailsWidgetsDataUseCase(
    private val widgetsRepository: WidgetsRepository,
    private val widgetsHelper: WidgetUrlsKt
) : UseCaseUnary<GetProductDetailsWidgetsDataUseCase.Params, GetProductDetailsWidgetsDataUseCase.Result>() {

    override suspend fun execute(params: Params): Result {
        val productCode = params.productCode
        val cacheKey = widgetsHelper.cacheKeyOrDefault(productCode)

        // Both requests go out together in one batch, and each passes 5 as its size argument (the
        // last renderUrl argument and perPage).
        val widgetsBatch = RequestBatch(
                listOf(
                        HttpRequestOp(
                                widgetsHelper.renderUrl(
                                        WidgetIdParam.PRODUCT_REVIEWS,
                                        ContextParam.PRODUCT,
                                        productCode,
                                        null,
                                        null,
                                        5,
                                )
                        ),
                        widgetsHelper.createProductQuestions(productCode, perPage = 5),
                )
        )

        val widgets: List<WidgetData> = widgetsRepository.getWidgets(cacheKey, widgetsBatch)

        // An empty widget list skips the fold and sortBuckets entirely.
        return if (widgets.isNotEmpty()) {
            var product: WidgetProduct? = null
            var reviews: List<Review>? = null
            var questions: List<Question>? = null
            var facet: Facet? = null

            // Widget order decides the outcome. A later widget fills a field only while that field
            // is still null (product, facet) or null or empty (reviews, questions). For example,
            // if the first widget has no reviews and the second has three, those three are used.
            widgets.forEach {  widget ->
                if (product == null) product = widget.product
                if (reviews.isNullOrEmpty() && widget.reviews.isNotEmpty()) reviews = widget.reviews
                if (questions.isNullOrEmpty() && widget.questions.isNotEmpty()) questions = widget.questions
                if (facet == null) facet = widget.facets
            }

            // Lists that no widget supplied become empty. The facet goes through sortBuckets even
            // when it is null.
            Result(
                product = product,
                reviews = reviews.orEmpty(),
                questions = questions.orEmpty(),
                facet = widgetsHelper.sortBuckets(facet)
            )
        } else {
            // This has the same shape as a fold over widgets that carry no content, except that
            // the facet is null without calling sortBuckets.
            Result(
                product = null,
                reviews = emptyList(),
                questions = emptyList(),
                facet = null
            )
        }
    }

    data class Params(val productCode: String)

    data class Result(
        val product: WidgetProduct?,
        val reviews: List<Review>,
        val questions: List<Question>,
        val facet: Facet?,
    )
}
