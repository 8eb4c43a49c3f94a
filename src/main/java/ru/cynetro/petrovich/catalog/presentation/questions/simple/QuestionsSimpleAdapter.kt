/*
 * Shows questions in a plain list adapter whose items are typed as Any. Every position is cast to
 * Question and every holder to QuestionSimpleViewHolder, so the list must hold only Question
 * items.
 */
package ru.cynetro.petrovich.catalog.presentation.questions.simple

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.catalog.ui.QuestionViewBinder
import app.format.DateFormatters
import questions.QuestionSimpleViewHolder
import ru.cynetro.petrovich.commonui.presentation.views.base.BaseAdapter
import ru.cynetro.petrovich.widgets.data.model.Question

class QuestionsSimpleAdapter(
  val questionHelper: QuestionViewBinder,
  val dateFormatter: DateFormatters
) : BaseAdapter<Any, RecyclerView.ViewHolder>() {

  /**
   * Assign this before holders are created; each new holder keeps the lambda held at creation
   * time.
   */
  var onReadMoreClick: (Question) -> Unit = {}

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    (holder as QuestionSimpleViewHolder).bind(items[position] as Question)
  }

  /**
   * viewType is ignored, so there is one holder type.
   */
  override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): RecyclerView.ViewHolder {
    return QuestionSimpleViewHolder(parent, questionHelper, dateFormatter, onReadMoreClick)
  }

}
