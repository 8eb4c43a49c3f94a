/*
 * Loads one page of product reviews from the widgets repository. The offset becomes a 1-based page
 * number with a fixed size of 20. A widget URL and a cache key are then built from the product
 * code, the sort and that page. The first widget returned supplies the reviews. On the first page
 * only, a header with the rating, the review count, every sort option and the facet buckets goes
 * to dataCallback.
 */
package ru.cynetro.petrovich.catalog.presentation.reviews

import app.catalog.model.ReviewsHeader
import ru.cynetro.petrovich.catalog.domain.data.ReviewSort
import ru.cynetro.petrovich.catalogcore.presentation.sort.SortLocal
import ru.cynetro.petrovich.commonmvvm.domain.paging.BasePagingSource
import ru.cynetro.petrovich.widgets.data.model.ContextParam
import ru.cynetro.petrovich.widgets.data.model.Review
import ru.cynetro.petrovich.widgets.data.model.WidgetIdParam
import app.catalog.ui.ResourcesHolder
import app.widget.url.WidgetUrlsKt
import widgets.WidgetsRepository
import net.request.HttpRequestOp
import net.request.RequestBatch

class ReviewsPagingSource(
    private val widgetsRepository: WidgetsRepository,
    private val widgetsHelper: WidgetUrlsKt,
    private val reviewsSortHelper: ResourcesHolder,
    private val productCode: String,
    private val sortLocal: SortLocal?,
    private val dataCallback: (ReviewsHeader) -> Unit
) : BasePagingSource<Review>() {

    override suspend fun fetchPage(offset: Int, loadSize: Int): List<Review> {
        // Assumes pages of 20 whatever loadSize is: offset 0 gives page 1 and offset 40 gives page
        // 3, while offset 30 rounds down to page 2.
        val page = (offset / 20) + 1
        // With no sort chosen, falls back to the created_at:desc entry of ReviewSort and throws if
        // the enum lacks it.
        val item = sortLocal ?: run {
            val reviewSort = ReviewSort.values().find { it.key == "created_at:desc" }
                ?: throw IllegalStateException("ReviewsSortHelper key = created_at:desc must contains in enum ReviewSort")
            SortLocal(reviewSort.key, reviewsSortHelper.resourcesRepository.getString(reviewSort.titleResId), true)
        }
        val requestSort = item.apiKey
        val widgetName = WidgetIdParam.PRODUCT_REVIEWS
        val url = widgetsHelper.renderUrl(
            widgetName,
            ContextParam.PRODUCT, productCode,
            requestSort, page, 20
        )
        val widgetKey = widgetsHelper.cacheKey(productCode, widgetName, page, requestSort)
        val widgets = widgetsRepository.getWidgets(
            widgetKey,
            RequestBatch(listOf(HttpRequestOp(url)))
        )
        val widget = widgets.firstOrNull()
        if (offset == 0 && widget != null) {
            dataCallback(
                ReviewsHeader(
                    widget.product?.rating,
                    widget.product?.reviewsCount,
                    sort = ReviewSort.values().map {
                        SortLocal(
                            it.key,
                            reviewsSortHelper.resourcesRepository.getString(it.titleResId),
                            it.key == (sortLocal?.apiKey ?: "created_at:desc")
                        )
                    },
                    facet = widgetsHelper.sortBuckets(widget.facets)
                )
            )
        }
        // A missing widget or a null review list yields an empty page.
        return widget?.reviews ?: emptyList()
    }

}
