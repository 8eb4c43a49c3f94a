/*
 * Builds the paged question stream for one product: each call makes a new QuestionsPagingSource
 * from the widgets repository, the URL helper, the product code and the callback, and returns the
 * flow of a pager created with 40.
 */
package catalog.usecase

import paging.PagingData
import widgets.WidgetsRepository
import app.widget.url.WidgetUrlsKt
import ru.cynetro.petrovich.catalog.presentation.questions.QuestionsPagingSource
import ru.cynetro.petrovich.commonmvvm.domain.paging.PagerFactory
import ru.cynetro.petrovich.widgets.data.model.Question
import usecases.PagingUseCase

class QuestionsPagingUseCase(
    private val widgetsRepository: WidgetsRepository,
    private val widgetsHelper: WidgetUrlsKt
) : PagingUseCase<QuestionsPagingUseCase.Params>(0) {

    override fun pagedData(params: Params): PagingData<Question> {
        val pager = PagerFactory.createPager(
            QuestionsPagingSource(
                widgetsRepository,
                widgetsHelper,
                params.productCode,
                params.dataCallback
            ),
            40
        )

        return pager.flow
    }

    /**
     * dataCallback takes a nullable Long, so any handler must accept null.
     */
    data class Params(
        val productCode: String,
        val dataCallback: (Long?) -> Unit
    )
}
