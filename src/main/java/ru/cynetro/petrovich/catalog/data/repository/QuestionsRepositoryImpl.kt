/*
 * Submits a product question as a message wrapping a review draft and maps the API reply into a
 * CreateQuestionResponse.
 */
package ru.cynetro.petrovich.catalog.data.repository

import api.catalog.SubmissionsApiService
import api2.QuestionsRepository
import app.model.CreateQuestionResponse
import questions.CreateQuestionResponseMapper
import review.api.MessageResponse
import review.api.ReviewDraft

class QuestionsRepositoryImpl(
    private val apiService: SubmissionsApiService,
    private val createQuestionResponseMapper: CreateQuestionResponseMapper
) : QuestionsRepository {

    override suspend fun createQuestion(
        productId: String,
        authorName: String,
        authorEmail: String,
        message: String,
        reportIds: List<String>
    ): CreateQuestionResponse {
        // The question text is sent as the draft's text and reportIds as its photoIds. The API
        // result goes straight to the response mapper.
        return apiService.postMessage(
            MessageResponse(ReviewDraft(
                productId = productId,
                authorName = authorName,
                authorEmail = authorEmail,
                text = message,
                photoIds = reportIds
            ))
        ).let {
            createQuestionResponseMapper.map(it)
        }
    }
}
