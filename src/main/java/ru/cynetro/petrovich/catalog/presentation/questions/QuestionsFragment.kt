/*
 * Shows a paged list of questions about one product, with a toolbar, a state flipper and an
 * ask-question button. injectDependencies asks the view model for data by the product code from
 * the navigation args. The view model's LiveData streams then set the toolbar title, feed the
 * paging adapter and drive the flipper. The adapter's load states go back to the view model
 * through a listener that is added in initViews and removed in onDestroyView, so questionsAdapter
 * must be assigned before initViews runs.
 */
package ru.cynetro.petrovich.catalog.presentation.questions

import android.os.Bundle
import androidx.core.view.isGone
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.CombinedLoadStates
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import paging.loadstate.PagingLoadStateAdapter
import app.di.factory.QuestionsFragmentArgs
import app.di.factory.QuestionsViewModel
import app.di.factory.RecyclerPaddingUpdater
import app.di.factory.ScrollToLastItemRunnable
import androidx.core.view.OneShotPreDrawListener
import app.ui.extensions.addDrawableDivider
import app.ui.extensions.removeAllItemDecorations
import util.result.Result2 as Result
import ru.cynetro.petrovich.catalog.R
import ru.cynetro.petrovich.catalog.databinding.FragmentQuestionsBinding
import ru.cynetro.petrovich.catalog.presentation.mediaviewer.MediaContentItem
import ru.cynetro.petrovich.catalog.presentation.questions.full.QuestionsFullAdapter
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonmvvm.presentation.base.appViewModels
import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper
import ru.cynetro.petrovich.commonui.extensions.fitTopInsetsWithPadding

class QuestionsFragment : BaseFragment(R.layout.fragment_questions) {

    private val binding: FragmentQuestionsBinding by viewBinding(FragmentQuestionsBinding::bind)
    private val viewModel: QuestionsViewModel by appViewModels()
    private val navArgs: QuestionsFragmentArgs by navArgs()

    lateinit var questionsAdapter: QuestionsFullAdapter

    val showBackButton: Boolean = true

    override fun injectDependencies() {
        // The flipper's retry action repeats this same call with the same product code.
        viewModel.getData(navArgs.productCode)
    }

    override fun onBindViewModel() {
        with(viewModel) {
            observeNavigationCommands()
            // The flipper and button change only if at least one check holds: the adapter is
            // empty, the flipper shows LOADING or ERROR, the result is a Failure, or it is a
            // Partial with hasMore. For example, a Success that arrives while items are already
            // listed and the flipper shows content leaves the screen as it is.
            events.observeLiveData { result ->
                val innerErrorState = binding.flipper.state
                val loadingState = innerErrorState == StateViewFlipper.State.LOADING
                val hasMore = (result as? Result.Partial)?.hasMore ?: false
                val list = listOf(
                    questionsAdapter.itemCount == 0,
                    loadingState,
                    result is Result.Failure,
                    innerErrorState == StateViewFlipper.State.ERROR,
                    hasMore
                )
                // The flipper is only switched when the list is empty or the screen state has to change
                if (list.any { it }) {
                    binding.flipper.setStateFromResult(result)
                    // The button is visible only for Success; Failure, Partial and any other
                    // result hide it.
                    binding.buttonAskQuestion.isGone = result !is Result.Success
                }
            }
            productId.observeLiveData { binding.toolbar.title = getString(R.string.product_questions_product_id, it.toString()) }
            questions.observeLiveData { questionsAdapter.submitData(lifecycle, it) }
        }
    }

    /**
     * This is held as one field so that removeLoadStateListener gets the same instance that was
     * added; a fresh lambda would not match and would stay registered.
     */
    private val loadStateListener: (CombinedLoadStates) -> Unit = { loadState -> viewModel.onLoadStateChanged(loadState) }

    override fun onDestroyView() {
        // Detaching the fragment-held adapter and its listener before super runs happens while the
        // binding is still usable.
        binding.recycler.adapter = null
        questionsAdapter.removeLoadStateListener(loadStateListener)
        super.onDestroyView()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.root.fitTopInsetsWithPadding()
        with(binding) {
            toolbar.setNavigationOnClickListener {
                findNavController().popBackStack()
            }
            toolbar.title = getString(R.string.product_questions_title)
            flipper.setRetryMethod {
                viewModel.getData(navArgs.productCode)
            }
            questionsAdapter.addLoadStateListener(loadStateListener)
            // The tapped file's index in the list is the viewer's start position; if the file is
            // not in the list, indexOf gives -1.
            questionsAdapter.onFileClick = { file, files ->
                val urls = files.map { it.fileUrl }
                viewModel.openMediaViewer(files.indexOf(file), urls.map { MediaContentItem.Photo(it) })
            }
            // This does the same as onFileClick: it maps every file to a photo item and opens the
            // viewer at the tapped file.
            questionsAdapter.onFileWithNumberRemainingClick = { file, files ->
                val urls = files.map { it.fileUrl }
                viewModel.openMediaViewer(files.indexOf(file), urls.map { MediaContentItem.Photo(it) })
            }
            with(recycler) {
                itemAnimator = null
                layoutManager = LinearLayoutManager(requireContext())
                // The footer's first callback retries the failed page load. The second posts
                // ScrollToLastItemRunnable to the recycler's message queue, so it runs later
                // rather than during the callback.
                adapter = questionsAdapter.withLoadStateFooter(
                    PagingLoadStateAdapter(
                        { questionsAdapter.retry() },
                        { post(ScrollToLastItemRunnable(binding, this@QuestionsFragment)) }
                    )
                )
                // Clearing existing decorations first leaves exactly one divider attached.
                removeAllItemDecorations()
                addDrawableDivider()
            }
            // The padding updater runs once, just before the button is first drawn, when its
            // measured size is available.
            OneShotPreDrawListener.add(buttonAskQuestion, RecyclerPaddingUpdater(buttonAskQuestion, this@QuestionsFragment, binding))
            buttonAskQuestion.setOnClickListener {
                // The fragment's own arguments are passed on unchanged, so the ask-question screen
                // gets the same product code.
                findNavController().navigate(R.id.action_questionsFragment_to_askQuestionFragment, arguments)
            }
        }
    }
}
