/*
 * Builds the paged review stream for one product: each call makes a new ReviewsPagingSource from
 * the widgets repository, the URL helper, the sort helper and the Params, and returns the flow of
 * a pager created with 20, half the value the other paging use cases pass.
 */
package catalog.usecase

import paging.PagingData
import app.catalog.model.ReviewsHeader
import app.catalog.ui.ResourcesHolder
import widgets.WidgetsRepository
import app.widget.url.WidgetUrlsKt
import ru.cynetro.petrovich.catalog.presentation.reviews.ReviewsPagingSource
import ru.cynetro.petrovich.catalogcore.presentation.sort.SortLocal
import ru.cynetro.petrovich.commonmvvm.domain.paging.PagerFactory
import ru.cynetro.petrovich.widgets.data.model.Review
import usecases.PagingUseCase

class ReviewsPagingUseCase(
    private val widgetsRepository: WidgetsRepository,
    private val widgetsHelper: WidgetUrlsKt,
    private val reviewsSortHelper: ResourcesHolder
) : PagingUseCase<ReviewsPagingUseCase.Params>(0) {

    override fun pagedData(params: Params): PagingData<Review> {
        val pager = PagerFactory.createPager(
            ReviewsPagingSource(
                widgetsRepository,
                widgetsHelper,
                reviewsSortHelper,
                params.productCode,
                params.currentSort,
                params.dataCallback
            ),
            20
        )

        return pager.flow
    }

    /**
     * currentSort may be null and is passed on unchanged; dataCallback is handed to the source for
     * ReviewsHeader values.
     */
    data class Params(
        val productCode: String,
        val currentSort: SortLocal?,
        val dataCallback: (ReviewsHeader) -> Unit
    )
}
