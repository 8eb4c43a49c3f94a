/*
 * Submits a product question by passing each field of Params unchanged to the questions
 * repository. It returns nothing.
 */
package ru.cynetro.petrovich.catalog.domain

import api2.QuestionsRepository
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary

class CreateQuestionUseCase(
    private val questionsRepository: QuestionsRepository
) : UseCaseUnary<CreateQuestionUseCase.Params, Unit>() {

    override suspend fun execute(params: Params) {
        // Arguments are positional, so swapping the order of the String fields here or in the
        // repository would silently exchange values.
        questionsRepository.createQuestion(
            params.productId,
            params.authorName,
            params.authorEmail,
            params.text,
            params.photoIds
        )
    }

    data class Params(
        val productId: String,
        val authorName: String,
        val authorEmail: String,
        val text: String,
        val photoIds: List<String>
    )
}
