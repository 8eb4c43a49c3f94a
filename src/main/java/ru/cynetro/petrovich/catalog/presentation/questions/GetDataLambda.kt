/*
 * Builds the paged question stream on demand: each invoke asks the view model's use case for fresh
 * data, passing the id as a string and a GetDataCallback bound to the same view model.
 */
package ru.cynetro.petrovich.catalog.presentation.questions

import app.di.factory.QuestionsViewModel
import androidx.paging.PagingData
import catalog.usecase.QuestionsPagingUseCase
import kotlinx.coroutines.flow.Flow
import ru.cynetro.petrovich.widgets.data.model.Question

class GetDataLambda (private val viewModel: QuestionsViewModel, private val productId: Long) : () -> Flow<PagingData<Question>> {
    override fun invoke(): Flow<PagingData<Question>> {
        return viewModel.pagedQuestionsUseCase.pagedData(QuestionsPagingUseCase.Params(productId.toString(), GetDataCallback(viewModel)))
    }

}
