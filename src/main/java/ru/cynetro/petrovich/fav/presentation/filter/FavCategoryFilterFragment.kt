/*
 * Shows categories the user can toggle as a filter and returns the chosen codes to the screen that
 * opened it. The selection lives in the view model's selectedCategoryCodes. Navigation arguments
 * seed it once, row clicks toggle entries and reload, and the reset menu item calls resetFilter.
 * filterState drives the list, the results button and the loading or error UI. Tapping the button
 * emits results, which are set as a fragment result before the screen navigates back.
 */
package ru.cynetro.petrovich.fav.presentation.filter

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.navArgs
import binding2.ButtonListBinding
import zenridor.FavCategoryFilterFragmentArgs
import zenridor.FavCategoryFilterScreenModel as FavFilterScreenModel
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.extensions.addDrawableSpacing
import app.format.NumberFormatter
import javax.inject.Inject
import util.result.Result2 as Result
import ru.cynetro.petrovich.commonmvvm.presentation.base.appViewModels
import ru.cynetro.petrovich.commonmvvm.extensions.createLoadingDialog
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.fav.R
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName

class FavCategoryFilterFragment :
        BaseFragment(R.layout.button_list) {

    private val binding by viewBinding(ButtonListBinding::bind)
    val viewModel by appViewModels<FavCategoryFilterViewModel>()
    private val navArgs by navArgs<FavCategoryFilterFragmentArgs>()

    @Inject
    lateinit var filterAdapter: FavCategoryFilterAdapter

    @Inject
    lateinit var decimalFormatter: NumberFormatter

    /**
     * Created on first use, in the filterState observer when needsReload is false.
     */
    private val progressDialog by lazy { createLoadingDialog() }

    override fun injectDependencies() {
        // Seeds the selection from navigation arguments before the first load, so the initial
        // request already reflects the incoming filter. A view model that has loaded already (the
        // screen recreated) keeps the user's selection and its last result.
        if (viewModel.filterState.value != null) return
        navArgs.categoriesCodes.forEach {
            viewModel.selectedCategoryCodes.add(it)
        }
        viewModel.loadData(true)
    }

    override fun getAnalyticsScreenName() = FbAmAnalyticScreenName.FAVORITE_FILTER
    override fun hasVisibleParent() = false

    override fun bindViewModel() {
        viewModel.observeNavigationCommands()
        // The key pair here must match the one read in setFragmentResultListener below. The result
        // is set before navigating back so it is already stored when the screen closes.
        viewModel.results.observe { codes ->
            setFragmentResult("FAV_CATEGORY_FILTER_FRAGMENT_REQUEST_KEY", bundleOf("FAV_CATEGORY_FILTER_FRAGMENT_CODES" to codes))
            viewModel.navigateBack()
        }
        // Partial counts as loading and skips the content update. The list and the button change
        // only on Success, and the second half of the observer decides whether the flipper or the
        // dialog shows progress and errors.
        viewModel.filterState.observe { state ->
            val isLoading = state is Result.Partial
            if (isLoading) {
            } else {
                when (state) {
                    is Result.Failure -> {
                    }

                    is Result.Success<FavFilterScreenModel> -> {
                        // A Success here must carry a non-null model, because !! throws otherwise.
                        val screenState = state.value!!
                        filterAdapter.submitList(screenState.filters)
                        binding.button.apply {
                            // With productsCount 1500, the plural text is built with 1500, and
                            // every "1500" in it is then replaced by formatInteger(1500), so the
                            // number takes the formatter's style. A count of 0 shows check_results
                            // with no number.
                            val resultsText = if (screenState.productsCount > 0) {
                                requireContext().getString(
                                    R.string.check_products,
                                    resources.getQuantityString(
                                        R.plurals.pluralProducts,
                                        screenState.productsCount,
                                        screenState.productsCount
                                    )
                                ).replace(
                                    screenState.productsCount.toString(),
                                    decimalFormatter.formatInteger(screenState.productsCount)
                                )
                            } else {
                                requireContext().getString(R.string.check_results)
                            }
                            text = resultsText
                            visibility = View.VISIBLE
                            setOnClickListener {
                                viewModel.showResults()
                            }
                        }
                        // Keeps the reset item in step with the selection after each successful
                        // load.
                        updateMenuItemVisibility()
                    }

                    else -> {
                    }
                }
            }
            // With needsReload set, the state flipper reflects every state. Otherwise the progress
            // dialog handles the state, and the flipper is switched only on Failure.
            if (viewModel.needsReload) {
                binding.stateFlipper.setStateFromResult(state)
                return@observe
            } else {
                progressDialog.handleResult(state)
                when (state) {
                    is Result.Partial -> {
                    }

                    is Result.Failure -> {
                        binding.stateFlipper.setStateFromResult(state)
                    }

                    is Result.Success -> {
                    }
                }
            }
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        val myToolbar = binding.toolbar
        myToolbar.setNavigationOnClickListener { viewModel.navigationClose() }
        val resetItem = myToolbar.menu.findItem(R.id.menuInfo)
        // Re-checks visibility at once, so the reset item hides as soon as the selection is empty,
        // without waiting for a load.
        resetItem.setOnMenuItemClickListener {
            viewModel.resetFilter()
            updateMenuItemVisibility(resetItem)
            true
        }
        // Initial visibility follows the selection seeded from navigation arguments.
        updateMenuItemVisibility(resetItem)

        // Retry reloads with true, the same call used for the first load.
        binding.stateFlipper.setRetryMethod {
            viewModel.loadData(true)
        }

        // Assigned before the adapter is attached below, because holders capture the listener when
        // they are created. Each click adds the clicked code if absent or removes it if present,
        // then reloads with false.
        filterAdapter.onZenriDorClickListener = { categoryId ->
            val selectedCodes = viewModel.selectedCategoryCodes
            if (selectedCodes.contains(categoryId)) {
                selectedCodes.remove(categoryId)
            } else {
                selectedCodes.add(categoryId)
            }
            viewModel.loadData(false)
        }

        val rvCategoryFilter = binding.recyclerView
        rvCategoryFilter.adapter = filterAdapter
        rvCategoryFilter.addDrawableSpacing()
    }

    /**
     * Uses the item when the caller passes it, and otherwise looks it up in the toolbar menu. It
     * is visible only while at least one code is selected.
     */
    private fun updateMenuItemVisibility(resetItem: MenuItem? = null) {
        val item = resetItem ?: binding.toolbar.menu.findItem(R.id.menuInfo)
        item.isVisible = viewModel.selectedCategoryCodes.isNotEmpty()
    }

    companion object {
        /**
         * Callers register here to receive the codes, using the same keys as bindViewModel. If the
         * value is missing or is not an IntArray, the action gets an empty array.
         */
        fun setFragmentResultListener(fragment: Fragment, action: (IntArray) -> Unit) {
            fragment.setFragmentResultListener("FAV_CATEGORY_FILTER_FRAGMENT_REQUEST_KEY") { _, bundle ->
                val codes = bundle.getIntArray("FAV_CATEGORY_FILTER_FRAGMENT_CODES") ?: intArrayOf()
                action(codes)
            }
        }
    }
}
