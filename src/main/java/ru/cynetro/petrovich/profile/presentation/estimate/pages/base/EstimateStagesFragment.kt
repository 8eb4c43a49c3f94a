/*
 * Provides the shared screen logic for an estimate page that lists stages and their items.
 * Subclasses supply the view model and adapter. The view model's stage list result drives both the
 * state flipper and the adapter contents. Adapter callbacks are routed to the parent listener or
 * to a bottom sheet. Several action callbacks simply reload the whole estimate by its current id.
 */
package ru.cynetro.petrovich.profile.presentation.estimate.pages.base

import android.os.Bundle
import ui.decoration.ViewTypeDividerItemDecoration
import estimate.ui.EstimateFragmentCallbacks
import app.estimate.actions.EstimateActionListener
import util.result.Result2 as LoadResult
import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper
import ru.cynetro.petrovich.estimatescore.data.model.EstimateItemType
import ru.cynetro.petrovich.estimatescore.data.model.EstimateStageOrItem
import ru.cynetro.petrovich.profile.R
import ru.cynetro.petrovich.profile.presentation.estimate.actionslocalstage.ActionBlockType
import ru.cynetro.petrovich.profile.presentation.estimate.actionslocalstage.ActionLocalStage
import ru.cynetro.petrovich.profile.presentation.estimate.actionslocalstage.ActionsLocalStageDialogFragment
import app.ui.extensions.getDrawable

abstract class EstimateStagesFragment :
    EstimatePageFragment(),
    EstimateActionListener {

    abstract val viewModel: EstimateStagesViewModel

    abstract val itemsAdapter: EstimateItemsByStagesAdapter

    // view types the divider decoration is applied to
    val viewTypes: List<Int> = listOf(R.layout.item_estimate_stage, R.layout.item_estimate_product, R.layout.item_estimate_bro_product, R.layout.item_estimate_service)

    final override fun initPlugins() {
        super.initPlugins()
        (parentFragment as? EstimateFragmentCallbacks)?.let { callbacks ->
            callbacks.onProductSelected(itemsAdapter.productEstimateStateAdapterHelper)
            itemsAdapter.productEstimateStateAdapterHelper.listener = callbacks.getProductsState()
        }
    }

    final override fun refreshEstimate() {
        viewModel.loadEstimateItems(getEstimateId())
    }

    final override fun bindViewModel() {
        val model = viewModel
        model.observeNavigationCommands()
        model.stages.observe { result ->
            binding.stateFlipper.setStateFromResult(result)
            // The flipper receives every result, but the adapter is updated only on success. A
            // null data list is submitted as an empty list, clearing the rows.
            if (result is LoadResult.Success) {
                itemsAdapter.submitStages(result.data.orEmpty())
            }
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // The helper is stamped with the id of the estimate this page shows.
        itemsAdapter.productEstimateStateAdapterHelper.lastUpdated = getEstimateId()
    }

    final override fun loadEstimate(id: Long) {
        viewModel.loadEstimateItems(id)
    }

    final override fun onPageReady() {
        // Each callback goes through a nullable `parentListener`, so clicks are dropped while no
        // parent listener is set.
        itemsAdapter.onEstimateProductClick = {
            parentListener?.showItemDetails(it)
        }

        itemsAdapter.onRecommendedReplacementsButtonClick = {
            parentListener?.showRecommendedReplacements(it)
        }

        itemsAdapter.onEstimateProductAmountClick = {
            parentListener?.showProductInfo(it)
        }

        itemsAdapter.onEstimateStageDeleteClick = {
            showBottomSheet(ActionsLocalStageDialogFragment.create(it), "ActionsLocalStageDialogFragment")
        }

        itemsAdapter.onEstimateItemDeleteClick = {
            parentListener?.deleteItem(it)
        }

        binding.recyclerView.apply {
            // Item change animations are turned off for this list.
            itemAnimator = null
            adapter = itemsAdapter
            // The divider is added only if the drawable resolves, and only between rows whose view
            // type is in `viewTypes`.
            context.getDrawable(R.drawable.divider_vertical_transparent_16)?.let {
                addItemDecoration(ViewTypeDividerItemDecoration(it, viewTypes))
            }
        }
    }

    final override fun onActionBlockAction(type: ActionBlockType?, actionLocalStage: ActionLocalStage) {}

    /**
     * Only `DELETE` is handled, by passing the stage or item to the parent. Every other action is
     * ignored.
     */
    final override fun onStageOrItemAction(estimateStageOrItem: EstimateStageOrItem, actionLocalStage: ActionLocalStage) {
        when (actionLocalStage) {
            ActionLocalStage.DELETE -> parentListener?.showStageOrItem(estimateStageOrItem)
            else -> Unit
        }
    }

    /**
     * The given stage or item is not used; the whole estimate is reloaded by its current id.
     */
    final override fun openStageOrItem(estimateStageOrItem: EstimateStageOrItem) {
        viewModel.loadEstimateItems(getEstimateId())
    }

    /**
     * The `id` is ignored; the result is true whenever the flipper is showing data.
     */
    final override fun isItemSelected(id: Long): Boolean = binding.stateFlipper.state == StateViewFlipper.State.DATA

    final override fun selectItemType(estimateItemType: EstimateItemType) {
        viewModel.loadEstimateItems(getEstimateId())
    }
}
