/*
 * Builds an AnswerBinding from a view holder's item view by finding five child views by id: the
 * answer view, the comment button, and the author name, body and creation time texts. Each lookup
 * fails fast with a NullPointerException naming the missing resource, so a layout lacking any of
 * these ids breaks when the binding is made rather than later. The resource name is looked up only
 * on that failure path.
 */
package ru.cynetro.petrovich.catalog.presentation.questions.simple

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import ru.cynetro.petrovich.catalog.R
import ru.cynetro.petrovich.catalog.presentation.views.AnswerOrCommentView
import ui.binding.AnswerBinding

class QuestionSimpleBindingFactory : (RecyclerView.ViewHolder) -> AnswerBinding {
  override fun invoke(viewHolder: RecyclerView.ViewHolder): AnswerBinding {
    val rootView = viewHolder.itemView
    val answerView = rootView.findViewById<AnswerOrCommentView>(R.id.answerViewQuestion)
        ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.answerViewQuestion)}")
    val buttonComment = rootView.findViewById<MaterialButton>(R.id.buttonComment)
        ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.buttonComment)}")
    val textAuthorName = rootView.findViewById<TextView>(R.id.textViewQuestionAuthorName)
        ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.textViewQuestionAuthorName)}")
    val textQuestionBody = rootView.findViewById<TextView>(R.id.textViewQuestionBody)
        ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.textViewQuestionBody)}")
    val textCreatedTime = rootView.findViewById<TextView>(R.id.textViewQuestionCreatedAt)
        ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.textViewQuestionCreatedAt)}")
    // The root is cast to MaterialCardView, so the item layout's top-level view must be that type
    // or a subclass; otherwise a ClassCastException is thrown.
    return AnswerBinding(rootView as MaterialCardView, answerView, buttonComment, textAuthorName, textQuestionBody,
        textCreatedTime)
  }
}
