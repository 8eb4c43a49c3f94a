/*
 * Shows one question passed through the navigation arguments. The question is written into the
 * view model's questionData, and each value the view model exposes as question is bound into the
 * question view. The question view is set up with the injected helper and with adapters for files
 * and for answers or comments. It also gets two file callbacks, and both open the media viewer.
 * The toolbar's navigation button pops the back stack.
 */
package ru.cynetro.petrovich.catalog.presentation.question

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import Pd.AnswerOrCommentAdapter
import app.catalog.ui.QuestionViewBinder
import by.kirich1409.viewbindingdelegate.viewBinding
import app.question.QuestionFragmentArgs
import app.question.QuestionViewModel
import javax.inject.Inject
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.catalog.databinding.FragmentQuestionBinding
import ru.cynetro.petrovich.catalog.presentation.files.FilesAdapter
import ru.cynetro.petrovich.catalog.presentation.mediaviewer.MediaContentItem
import ru.cynetro.petrovich.commonmvvm.extensions.observeNavigationCommands
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonui.extensions.fitTopInsetsWithPadding

class QuestionFragment : BaseFragment(R.layout.fragment_question) {

    @Inject
    lateinit var filesAdapter: FilesAdapter

    @Inject
    lateinit var answersAdapter: AnswerOrCommentAdapter

    @Inject
    lateinit var questionHelper: QuestionViewBinder

    private val args by navArgs<QuestionFragmentArgs>()
    private val binding by viewBinding(FragmentQuestionBinding::bind)
    private val viewModel by appViewModels<QuestionViewModel>()

    override fun injectDependencies() {
        // Each run replaces questionData with the navigation argument, so the question shown
        // always comes from the arguments.
        viewModel.questionData.value = args.question
    }

    override fun hasVisibleParent() = true

    override fun bindViewModel() {
        with(viewModel) {
            observeNavigationCommands(this)
            // Each emission rebinds the whole question view with the new question.
            observeLiveData(question) {
                binding.questionView.bindQuestion(it)
            }
        }
    }

    override fun initViews(bundle: Bundle?) {
        binding.root.fitTopInsetsWithPadding()
        binding.toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
        // Both callbacks turn every file URL into a photo item in list order and open the viewer
        // at the tapped file's index. For example, tapping the second of three files gives index 1
        // and three photos. If currentFile is not in fileList, indexOf returns -1 and that value
        // is passed on unchanged.
        binding.questionView.setup(
            questionHelper,
            filesAdapter,
            answersAdapter,
            { currentFile, fileList ->
                viewModel.openMediaViewer(
                    fileList.indexOf(currentFile),
                    fileList.map { it.fileUrl }.map { MediaContentItem.Photo(it) },
                )
            },
            { currentFile, fileList ->
                viewModel.openMediaViewer(
                    fileList.indexOf(currentFile),
                    fileList.map { it.fileUrl }.map { MediaContentItem.Photo(it) },
                )
            },
        )
    }
}
