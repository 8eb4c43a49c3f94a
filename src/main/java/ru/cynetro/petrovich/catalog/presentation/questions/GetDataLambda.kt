package ru.cynetro.petrovich.catalog.presentation.questions

import app.di.factory.QuestionsViewModel
import catalog.usecase.QuestionsPagingUseCase

/**
 * Each call asks the use case for paged data, passing the product id as a string and a callback
 * bound to the same view model.
 */
class GetDataLambda (private val viewModel: QuestionsViewModel, private val productId: Long) : () -> Any {
    override fun invoke(): Any {
        return viewModel.pagedQuestionsUseCase.pagedData(QuestionsPagingUseCase.QuestionsParams(productId.toString(), GetDataCallback(viewModel)))
    }

}
