/*
 * Inflates item_question_full for one row, wires its question view once with the helper, new files
 * and answers adapters and the two file-tap callbacks, then fills it with each question bound.
 */
package question.presentation

import Pd.AnswerOrCommentAdapter
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.catalog.ui.QuestionViewBinder
import app.delegates.ViewBindingProperty
import app.format.DateFormatters
import app.ui.extensions.inflate
import ru.cynetro.petrovich.catalog.R
import ru.cynetro.petrovich.catalog.presentation.files.FilesAdapter
import ru.cynetro.petrovich.catalog.presentation.questions.full.QuestionFullBindingFactory
import ru.cynetro.petrovich.widgets.data.model.File
import ru.cynetro.petrovich.widgets.data.model.Question

/** One question of the questions list, in full: its text, its files and its answers. */
class QuestionFullViewHolder(
    parent: ViewGroup,
    questionHelper: QuestionViewBinder,
    dateFormatter: DateFormatters,
    onFileClick: (File, List<File>) -> Unit,
    onFileWithNumberRemainingClick: (File, List<File>) -> Unit
) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_question_full)) {

    private val binding by ViewBindingProperty(QuestionFullBindingFactory())

    init {
        // This runs once per holder, so a recycled holder keeps its own adapters and callbacks,
        // and bind only swaps the question shown.
        binding.questionView.setup(questionHelper, FilesAdapter(), AnswerOrCommentAdapter(dateFormatter), onFileClick, onFileWithNumberRemainingClick)
    }

    /**
     * Rebinding reuses the setup above; nothing is rebuilt.
     */
    fun bind(question: Question) = binding.questionView.bindQuestion(question)
}
