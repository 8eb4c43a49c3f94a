/*
 * Shows a bottom sheet that lists estimates page by page and passes the user's choice back to the
 * caller. The view model's paged estimates feed estimatesAdapter. The adapter's load states are
 * turned into view model events, and those events set secondStateFlipper to its loading, error or
 * content state. Loading starts in initArguments and is repeated by the flipper's retry. Either
 * button dismisses the sheet and posts a fragment result with the selected estimate and the chosen
 * action.
 */
package ru.cynetro.petrovich.catalog.presentation.product.addtoestimate

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.setFragmentResult
import app.catalog3.ScrollToLastItemRunnable
import by.kirich1409.viewbindingdelegate.dialogViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import javax.inject.Inject
import paging.loadstate.PagingLoadStateAdapter
import ru.cynetro.petrovich.catalog.R
import ru.cynetro.petrovich.catalog.databinding.FragmentAddToEstimateBinding
import ru.cynetro.petrovich.commonmvvm.extensions.handleBottomSheetHeight
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseBottomSheetDialogFragment
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper
import util.result.Result2 as Result

class AddToEstimateDialogFragment : BaseBottomSheetDialogFragment(R.layout.fragment_add_to_estimate) {
    // Own view model store, creation extras taken from the activity
    private val viewModel: AddToEstimateViewModel by createViewModelLazy(
        AddToEstimateViewModel::class,
        { viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { viewModelFactory }
    )
    private val binding by dialogViewBinding(FragmentAddToEstimateBinding::bind)

    @Inject
    lateinit var estimatesAdapter: EstimatesTitlesAdapter


    override fun initArguments() {
        viewModel.refreshEstimates()
    }

    override fun observeViewModel() {
        observeData(viewModel.estimates) {
            estimatesAdapter.submitData(lifecycle, it)
        }

        observeData(viewModel.events) { result ->
            if (!viewModel.isLoading)
                with(binding.secondStateFlipper) {
                    if (estimatesAdapter.itemCount == 0 || this.state == StateViewFlipper.State.LOADING || result is Result.Failure || this.state == StateViewFlipper.State.ERROR || result is Result.Partial && result.hasMore) {
                        setStateFromResult(result)
                    }
                }
            else {
                // While isLoading is set, only a Partial result updates the flipper and clears the
                // flag. All other results are ignored.
                when (result) {
                    is Result.Partial -> {
                        binding.secondStateFlipper.setStateFromResult(result)
                        viewModel.isLoading = false
                    }

                    else -> {}
                }
            }
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        with(binding) {
            recyclerView.itemAnimator = null
            // Each adapter load state change becomes an event in mutableEvents, along with
            // needsRefresh, which feeds the events observer in observeViewModel.
            estimatesAdapter.addLoadStateListener { loadState ->
                with(BaseViewModel) { viewModel.mutableEvents.applyLoadState(loadState, viewModel.needsRefresh) }
            }
            // The footer's retry calls the adapter's retry. Its second callback posts
            // ScrollToLastItemRunnable to the RecyclerView, so it runs after the current layout
            // pass.
            val emptyAdapter = estimatesAdapter.withLoadStateFooter(PagingLoadStateAdapter(estimatesAdapter::retry) {
                recyclerView.post(
                    ScrollToLastItemRunnable(
                        this,
                        this@AddToEstimateDialogFragment
                    )
                )
            })
            recyclerView.adapter = emptyAdapter
            retryButton.setOnClickListener {
                finishWithResult(AddToEstimateAction.ADD)
            }
            actionButton.setOnClickListener {
                finishWithResult(AddToEstimateAction.CREATE)
            }
            secondStateFlipper.setRetryMethod {
                viewModel.refreshEstimates()
            }
            (dialog as? BottomSheetDialog)?.run {
                behavior?.run {
                    // The sheet opens fully expanded. With skipCollapsed, hiding it goes straight
                    // to hidden and never stops at the collapsed height.
                    state = BottomSheetBehavior.STATE_EXPANDED
                    skipCollapsed = true
                    this@AddToEstimateDialogFragment.handleBottomSheetHeight(binding.root)
                }
            }
        }
    }

    private fun finishWithResult(action: AddToEstimateAction) {
        this.dismiss()
        // peek reads the item at selectedPosition without starting a page load. The caller gets
        // that item under ADD_TO_ESTIMATE_KEY_ITEM and the action under
        // ADD_TO_ESTIMATE_KEY_ACTION.
        setFragmentResult(
            "ADD_TO_ESTIMATE_REQUEST_KEY", bundleOf(
                "ADD_TO_ESTIMATE_KEY_ITEM" to estimatesAdapter.peek(
                    estimatesAdapter.selectedPosition
                ), "ADD_TO_ESTIMATE_KEY_ACTION" to action
            )
        )
    }

    override fun onDestroyView() {
        // The adapter is injected and outlives the view, so it is detached here to stop it holding
        // on to the destroyed RecyclerView.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }
}
