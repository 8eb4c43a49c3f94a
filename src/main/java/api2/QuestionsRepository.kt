/*
 * Declares one suspending call that takes author, email, text, category id and photo ids.
 */
package api2

import app.model.CreateQuestionResponse

interface QuestionsRepository {
    suspend fun createQuestion(
        authorName: String,
        contactEmail: String,
        query: String,
        categoryId: String,
        photoIds: List<String>,
    ): CreateQuestionResponse
}
