/*
 * Loads product questions page by page for the base paging source. It fetches each page as a
 * one-request batch through the widgets repository and reports the product's question count once,
 * on the first page.
 */
package ru.cynetro.petrovich.catalog.presentation.questions

import widgets.WidgetsRepository
import app.widget.url.WidgetUrlsKt
import net.request.RequestBatch
import ru.cynetro.petrovich.commonmvvm.domain.paging.BasePagingSource
import ru.cynetro.petrovich.widgets.data.model.Question
import ru.cynetro.petrovich.widgets.data.model.WidgetIdParam

class QuestionsPagingSource(
        val widgetsRepository: WidgetsRepository,
        val widgetsHelper: WidgetUrlsKt,
        val productCode: String,
        val dataCallback: (Long?) -> Unit
) : BasePagingSource<Question>() {

    override suspend fun fetchPage(position: Int, loadSize: Int): List<Question> {
        // Questions are always requested in pages of 40, whatever loadSize is
        val page = position / 40 + 1
        val apiRequest = widgetsHelper.createProductQuestions(productCode, page, 40)
        val batchRequest = RequestBatch(listOf(apiRequest))
        val batchKey = widgetsHelper.cacheKeyOrDefault(productCode, WidgetIdParam.PRODUCT_QUESTIONS, page)
        val widgetData = this.widgetsRepository.getWidgets(batchKey, batchRequest).firstOrNull()
        // The count is reported only for position 0 with data present, even when the count itself
        // is null.
        if (position == 0 && widgetData != null) {
            dataCallback(widgetData.product?.questionsCount)
        }
        return widgetData?.questions ?: emptyList()
    }
}
