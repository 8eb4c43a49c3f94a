/*
 * Fills question text views and hides each view whose value is missing; only the date binding
 * needs the injected DateFormatters, so the other two are static.
 */
package app.catalog.ui

import android.view.View
import android.widget.TextView
import app.format.DateFormatters
import ru.cynetro.petrovich.widgets.data.model.Question

class QuestionViewBinder(val dateFormatter: DateFormatters) {

    companion object {
        fun bindAuthorName(textViewQuestionAuthorName: TextView, question: Question) {
            // Blank includes whitespace-only names, which are hidden, unlike the body check below.
            if (question.author.name.isBlank()) {
                textViewQuestionAuthorName.visibility = View.GONE
            } else {
                textViewQuestionAuthorName.visibility = View.VISIBLE
                textViewQuestionAuthorName.text = question.author.name
            }
        }

        fun bindBody(textViewQuestionBody: TextView, question: Question, maxLines: Int) {
            val textBody = question.body
            // Only an empty body hides the view; a whitespace-only body is still shown.
            if (textBody.isNotEmpty()) {
                textViewQuestionBody.visibility = View.VISIBLE
                textViewQuestionBody.maxLines = maxLines
                textViewQuestionBody.text = textBody
            } else {
                textViewQuestionBody.visibility = View.GONE
            }
        }
    }

    fun bindCreatedAt(textViewQuestionCreatedAt: TextView, question: Question) {
        val createdAtTime = question.createdAt?.toLocalDate()
        // Both branches set visibility, so the result does not depend on the view's earlier state.
        if (createdAtTime == null) {
            textViewQuestionCreatedAt.visibility = View.GONE
        } else {
            textViewQuestionCreatedAt.visibility = View.VISIBLE
            textViewQuestionCreatedAt.text = dateFormatter.fullMonthNameFormatter.format(createdAtTime)
        }
    }
}
