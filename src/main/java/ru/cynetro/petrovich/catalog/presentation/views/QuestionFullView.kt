/*
 * Card that shows a full question: the author, the creation time, the body at full length, a row
 * of attached files and a list of answers. setup stores the helper, both adapters and the two file
 * callbacks, and attaches each adapter with spacing to its recycler view. bindQuestion then fills
 * the texts, gives the files adapter a list capped at five entries, gives the answers adapter all
 * answers, and hides each recycler view when its list is empty.
 */
package ru.cynetro.petrovich.catalog.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import Pd.AnswerOrCommentAdapter
import app.catalog.ui.QuestionViewBinder
import app.ui.extensions.addSpacing
import app.ui.extensions.getColor
import com.google.android.material.card.MaterialCardView
import ru.cynetro.petrovich.catalog.R
import ru.cynetro.petrovich.catalog.presentation.files.FilesAdapter
import ru.cynetro.petrovich.widgets.data.model.File
import ru.cynetro.petrovich.widgets.data.model.Question
import ui.binding.TwoRecyclerTextBinding

class QuestionFullView(context: Context, attrs: AttributeSet?) : MaterialCardView(context, attrs) {

    private val binding: TwoRecyclerTextBinding =
        TwoRecyclerTextBinding.inflate(LayoutInflater.from(context), this)

    lateinit var questionHelper: QuestionViewBinder
    lateinit var filesAdapter: FilesAdapter
    lateinit var answersAdapter: AnswerOrCommentAdapter
    lateinit var onFileClick: (file: File, files: List<File>) -> Unit
    lateinit var onFileWithNumberRemainingClick: (file: File, files: List<File>) -> Unit

    /**
     * Styles the card as a plain container with no press ripple and no click handling of its own.
     */
    init {
        setCardBackgroundColor(context.getColor(R.color.white))
        radius = resources.getDimension(R.dimen.elementCorners)
        cardElevation = resources.getDimension(R.dimen.cardElevation)
        setOnClickListener(null)
        setRippleColorResource(android.R.color.transparent)
        isClickable = false
    }

    fun bindQuestion(question: Question) {
        QuestionViewBinder.bindAuthorName(binding.textViewQuestionAuthorName, question)
        // Unlike the other two binder calls, this one goes through the instance that setup stored.
        questionHelper.bindCreatedAt(binding.textViewQuestionCreatedAt, question)
        // Int.MAX_VALUE as the line limit lets the question body show in full.
        QuestionViewBinder.bindBody(binding.textViewQuestionBody, question, Int.MAX_VALUE)

        val files = question.files
        if (files.isNotEmpty()) {
            // The adapter callbacks receive only the tapped file; these wrappers add the
            // question's whole file list, including files past the fifth entry.
            filesAdapter.onFileClick = { file -> onFileClick(file, files) }
            filesAdapter.onFileWithNumberRemainingClick = { file -> onFileWithNumberRemainingClick(file, files) }

            // Не более 5 элементов: при большем количестве показываем 4 файла
            // и пятый файл с количеством оставшихся.
            val items: List<FilesAdapter.FileListItem> = if (files.size <= 5) {
                files.map { FilesAdapter.FileListItem.FileItem(it) }
            } else {
                // With 7 files, the items are files 0 to 3 plus files[4] carrying 7 - 4 = 3; with
                // exactly 5 files, all five appear as plain items.
                files.take(4).map { FilesAdapter.FileListItem.FileItem(it) } +
                    FilesAdapter.FileListItem.FileWithNumberRemainingPhotosItem(files[4], files.size - 4)
            }
            filesAdapter.setItems(items)

            binding.recyclerViewQuestionFiles.isVisible = true
        } else {
            binding.recyclerViewQuestionFiles.isVisible = false
        }

        val answers = question.answers
        if (answers.isNotEmpty()) {
            binding.recyclerViewQuestionAnswers.isVisible = true
            // The answer list is passed as is, with no cap like the one on files.
            answersAdapter.setItems(answers)
        } else {
            binding.recyclerViewQuestionAnswers.isVisible = false
        }
    }

    /**
     * Must run before bindQuestion, because bindQuestion reads every lateinit field set here and
     * throws if any of them is unset.
     */
    fun setup(
        questionHelper: QuestionViewBinder,
        filesAdapter: FilesAdapter,
        answersAdapter: AnswerOrCommentAdapter,
        onFileClick: (file: File, files: List<File>) -> Unit,
        onFileWithNumberRemainingClick: (file: File, files: List<File>) -> Unit
    ) {
        this.questionHelper = questionHelper
        this.filesAdapter = filesAdapter
        this.answersAdapter = answersAdapter
        this.onFileClick = onFileClick
        this.onFileWithNumberRemainingClick = onFileWithNumberRemainingClick
        with(binding.recyclerViewQuestionFiles) {
            adapter = filesAdapter
            // The files row and the answers list use different spacing dimensions.
            addSpacing(R.dimen.mediumPadding, 30)
        }
        with(binding.recyclerViewQuestionAnswers) {
            adapter = answersAdapter
            addSpacing(R.dimen.padding, 30)
        }
    }
}
