/*
 * Supplies a new paged review stream for one product each time it is invoked. It passes the
 * product id as a string, along with the optional sort. Each header the paging use case reports is
 * written straight into the view model's state.
 */
package ru.cynetro.petrovich.catalog.presentation.reviews

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import ru.cynetro.petrovich.catalogcore.presentation.sort.SortLocal
import ru.cynetro.petrovich.widgets.data.model.Review
import catalog.usecase.ReviewsPagingUseCase
import reviews.ReviewsViewModel

class ReviewsDataLoader(private val viewModel: ReviewsViewModel, private val productId: Long, private val sortLocal: SortLocal?): () -> Flow<PagingData<Review>> {

    override fun invoke(): Flow<PagingData<Review>> {
        return viewModel.pagedReviewsUseCase.pagedData(
            ReviewsPagingUseCase.Params(
                productId.toString(),
                sortLocal,
                {
                    viewModel._state.value = it
                }
            )
        )
    }
}
