/*
 * Builds a QuestionFullBinding from a view holder's item view, finding the question view by id or
 * throwing a NullPointerException that names the missing resource.
 */
package ru.cynetro.petrovich.catalog.presentation.questions.full

import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import ru.cynetro.petrovich.catalog.R
import ru.cynetro.petrovich.catalog.presentation.views.QuestionFullView
import ui.binding.QuestionFullBinding

class QuestionFullBindingFactory : (RecyclerView.ViewHolder) -> QuestionFullBinding {
  override fun invoke(viewHolder: RecyclerView.ViewHolder): QuestionFullBinding {
    val rootView = viewHolder.itemView
    val questionView = rootView.findViewById<QuestionFullView>(R.id.question_view)
        ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.question_view)}")
    // The cast requires the item's root view to be a FrameLayout; any other root throws
    // ClassCastException.
    return QuestionFullBinding(rootView as FrameLayout, questionView)
  }
}
