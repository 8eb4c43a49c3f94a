/*
 * Paging adapter for full questions. It compares Question items with a diff callback from the
 * injected factory and creates a QuestionFullViewHolder for every view type.
 */
package ru.cynetro.petrovich.catalog.presentation.questions.full

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.catalog.ui.QuestionViewBinder
import app.diffutil.DiffUtilItemCallbackFactory
import app.format.DateFormatters
import question.presentation.QuestionFullViewHolder
import ru.cynetro.petrovich.widgets.data.model.File
import ru.cynetro.petrovich.widgets.data.model.Question

class QuestionsFullAdapter(
  diffUtilItemCallbackFactory: DiffUtilItemCallbackFactory,
  val questionHelper: QuestionViewBinder,
  val dateFormatter: DateFormatters
) : PagingDataAdapter<Question, RecyclerView.ViewHolder>(diffUtilItemCallbackFactory.create()) {

  /**
   * Click handlers must be assigned before holders are created, because onCreateViewHolder passes
   * the lambda held at that moment; reassigning later does not reach existing holders.
   */
  var onFileClick: (file: File, images: List<File>) -> Unit = { _, _ -> }
  var onFileWithNumberRemainingClick: (file: File, images: List<File>) -> Unit = { _, _ -> }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // getItem returns null for placeholders not yet loaded, and binding is skipped for those
    // positions.
    getItem(position)?.also {
      (holder as QuestionFullViewHolder).bind(it)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return QuestionFullViewHolder(
        parent,
        questionHelper,
        dateFormatter,
        onFileClick,
        onFileWithNumberRemainingClick
    )
  }

}
