/*
 * Displays the user's comparison groups in a list with pull-to-refresh, a retry-capable state
 * flipper and an empty view whose message embeds a bonuses icon. Loading starts in
 * injectDependencies, and every groupsLive result updates the flipper state, while only successful
 * results replace the adapter contents and switch between the list and the empty view. Taps on a
 * group lead to its comparison through the view model, but they are ignored while the refresh
 * spinner shows or while isOpenAllowed is false; initViews lowers that flag on each view setup.
 */
package ru.cynetro.petrovich.compare.presentation.categories

import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.SpannedString
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.extensions.addDrawableSpacing
import app.ui.extensions.appendAlignedImage
import app.ui.extensions.setOnRefreshAction
import util.result.Result2 as Result
import compare.presentation.ComparisonListsViewModel
import compare.presentation.FragmentEnableRunnable
import ru.cynetro.petrovich.commonmvvm.extensions.observeNavigationCommands
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.commonmvvm.presentation.base.appViewModels
import ru.cynetro.petrovich.commonui.extensions.fitTopInsetsWithPadding
import ru.cynetro.petrovich.commonui.model.Align
import ru.cynetro.petrovich.compare.R
import ru.cynetro.petrovich.compare.data.model.ComparisonGroup
import ru.cynetro.petrovich.compare.databinding.FragmentComparisonListsBinding
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName

class ComparisonListsFragment : BaseFragment(R.layout.fragment_comparison_lists) {

    private val viewModel: ComparisonListsViewModel by appViewModels()
    private val binding: FragmentComparisonListsBinding by viewBinding(FragmentComparisonListsBinding::bind)
    /**
     * Public and mutable, and openCompare ignores taps while it is false.
     */
    var isOpenAllowed = false
    /**
     * Must be assigned before initViews runs, because initViews reads it to attach the click
     * listener; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var comparisonListAdapter: ComparisonListAdapter

    override fun injectDependencies() {
        viewModel.loadData(true)
    }

    override fun getAnalyticsScreenName() = FbAmAnalyticScreenName.COMPARISON_CATEGORIES

    override fun hasVisibleParent() = true

    override fun bindViewModel() {
        observeNavigationCommands(viewModel)
        observeLiveData(viewModel.groupsLive) { result ->
            when (result) {
                is Result.Success<List<ComparisonGroup>> -> {
                    with(binding) {
                        // A null list counts as empty, so the empty view is shown instead of the
                        // list.
                        val groups = result.data.orEmpty()
                        val empty = groups.isEmpty()
                        recyclerView.isVisible = !empty
                        emptyView.isVisible = empty
                        // Groups can be opened only after the list has been applied
                        comparisonListAdapter.submitList(groups, FragmentEnableRunnable(this@ComparisonListsFragment))
                    }
                }
                else -> {}
            }
            // Runs for every result, not only successes, so loading and error states also reach
            // the flipper, which is given the refresh layout as well.
            binding.flipper.setStateFromResult(result, binding.swipeRefreshLayout)
        }
        // Each dispatcher emission shows the refresh spinner and reloads with false, the same
        // argument a manual swipe passes; while the spinner shows, openCompare also drops taps.
        observeLiveData(viewModel.dispatcher) {
            with(binding.swipeRefreshLayout) {
                isRefreshing = true
                viewModel.loadData(false)
            }
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        with(binding) {
            // Reset on every view setup so a recreated view cannot open groups before its list has
            // been submitted again.
            isOpenAllowed = false
            viewModel.needUpdate.updateTime()
            root.fitTopInsetsWithPadding()
            toolbar.setNavigationOnClickListener { viewModel.navigateUp() }
            val launchLoad = { viewModel.loadData(true) }
            flipper.setRetryMethod { launchLoad.invoke() }
            swipeRefreshLayout.setOnRefreshAction { viewModel.loadData(false) }
            val adapter = comparisonListAdapter
            adapter.onCategoryClickListener = { openCompare(it) }
            recyclerView.adapter = adapter
            recyclerView.addDrawableSpacing()

            val emptyMessageStart = getString(R.string.comparison_lists_empty)
            val emptyMessageBonuses = getString(R.string.comparison_lists_empty_bonuses)

            // The non-breaking spaces keep the bonuses icon on the same line as its neighbouring
            // words when the text wraps; the builder is copied into an immutable SpannedString
            // before being wrapped as a SpannableString.
            val finalEmptyMessage = SpannableString.valueOf(SpannedString(SpannableStringBuilder().apply {
                append(emptyMessageStart)
                append('\u00a0')
                appendAlignedImage(requireContext(), R.drawable.ic_bonuses, Align.BOTTOM)
                append('\u00a0')
                append(emptyMessageBonuses)
            }))

            emptyView.run {
                setEmptyComment(finalEmptyMessage)
                setEmptyButtonListener {
                    viewModel.navigate(viewModel.outDestinations.catalog())
                }
            }
        }
    }

    private fun openCompare(group: ComparisonGroup) {
        // Taps are dropped during a refresh or before opening is allowed, so a group from a list
        // that may still be replaced is not opened.
        if (binding.swipeRefreshLayout.isRefreshing || !isOpenAllowed) return
        val action = viewModel.openCompare(group)
        viewModel.navigate(NavigationCommand.DirectionsCommand(action))
    }
}
