/*
 * Shows one estimate's list page as a single RecyclerView built from a ConcatAdapter of four paged
 * sections: products, bro products, services and bro services, with header adapters and load-state
 * footers. For each section the view model supplies paging data and a load result as LiveData.
 * bindViewModel submits the pages to the adapters and sends the results to one shared state
 * flipper, deciding whether a section's loading or error may cover the screen from what the other
 * sections already show. viewModel.loadFlag marks a user-started single-section load; while it is
 * set, results go straight to the flipper, and the flag is cleared on Success or Failure. The
 * lateinit adapters must already be assigned when initViews runs; it wires callbacks, builds the
 * list and registers insert observers that refresh the headers, and onDestroyView unregisters
 * them.
 */
package ru.cynetro.petrovich.profile.presentation.estimate.pages.list

import android.os.Bundle

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView

import app.estimate.actions.EstimateActionListener
import estimate.toAnalyticsScreenName
import estimate.ui.EstimateFragmentCallbacks
import ru.cynetro.petrovich.R
import ui.decoration.HeaderDividerItemDecoration
import app.ui.extensions.getDrawable
import app.ui.extensions.removeAllItemDecorations
import app.numeric.longOrZero
import paging.loadstate.PagingLoadStateAdapter
import paging.loadstate.submitEmptyData
import util.result.Result2 as LoadableResult
import ru.cynetro.petrovich.estimatescore.data.model.EstimateItemType
import ru.cynetro.petrovich.estimatescore.data.model.EstimateStageItemLocalType
import ru.cynetro.petrovich.estimatescore.data.model.EstimateStageOrItem
import ru.cynetro.petrovich.profile.presentation.estimate.EstimatePage
import ru.cynetro.petrovich.profile.presentation.estimate.actionslocalstage.ActionBlockType
import ru.cynetro.petrovich.profile.presentation.estimate.actionslocalstage.ActionLocalStage
import ru.cynetro.petrovich.profile.presentation.estimate.actionslocalstage.ActionsLocalStageDialogFragment
import ru.cynetro.petrovich.profile.presentation.estimate.pages.base.EstimatePageFragment
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName

class EstimateListFragment :
        EstimatePageFragment(),
        EstimateActionListener {

    companion object {

        const val DEFAULT_INDEX = 0

        /**
         * Shared result handler for both service sections. With loadFlag set, p goes full screen.
         * Otherwise the flipper is touched only when each product section is empty or has already
         * succeeded. If products are shown, only a Success passes through, and a Failure is
         * replaced by the products' Success, so an error lower down does not hide visible
         * products. If neither product section has items, p goes to the flipper as is. Example: 20
         * products loaded, productsResult Success, services fail → the flipper shows the products'
         * Success.
         */
        private fun handleStateResult(fragment: EstimateListFragment, p: LoadableResult<*>) {
            with(fragment) {
                val s = viewModel
                if (viewModel.loadFlag) {
                    applyFullScreenResult(p)
                } else {
                    val productItems = productsAdapter.snapshot().items

                    val broProductItems =
                        broProductsAdapter.snapshot().items

                    // The inner branches run only when neither product section has items still
                    // waiting on an unfinished result.
                    if (productItems.isEmpty() || viewModel.productsResult.value is LoadableResult.Success) {
                        if (broProductItems.isEmpty() || viewModel.broProductsResult.value is LoadableResult.Success) {
                            if (productItems.isNotEmpty()) {
                                if (p is LoadableResult.Success) {
                                    binding.stateFlipper.setStateFromResult(p)
                                } else if (p is LoadableResult.Failure && s.productsResult.value is LoadableResult.Success) {
                                    binding.stateFlipper.setStateFromResult(s.productsResult.value as LoadableResult.Success<Unit>)
                                }
                            } else if (broProductItems.isNotEmpty()) {
                                if (p is LoadableResult.Success) {
                                    binding.stateFlipper.setStateFromResult(p)
                                } else if (p is LoadableResult.Failure && s.broProductsResult.value is LoadableResult.Success) {
                                    binding.stateFlipper.setStateFromResult(s.broProductsResult.value as LoadableResult.Success<Unit>)
                                }
                            } else {
                                binding.stateFlipper.setStateFromResult(p)
                            }
                        }
                    }

                    // Runs after any flipper change outside the loadFlag branch, so the services
                    // header follows each services result, requiring a Success.
                    updateServiceHeader(true)
                }
            }
        }
    }

    private val viewModel: EstimateListViewModel by appViewModels()

    override fun getEstimatePage(): EstimatePage =
        EstimatePage.LIST

    override fun getAnalyticsScreenName(): FbAmAnalyticScreenName? =
        getEstimatePage().toAnalyticsScreenName()

    lateinit var productsAdapter: TordeTecAdapter

    lateinit var broProductsAdapter: EstimateBroProductsPagingAdapter
    lateinit var broProductsHeaderAdapter: EstimateBroProductsHeaderAdapter

    lateinit var servicesAdapter: EstimateServicesPagingAdapter
    lateinit var broServicesAdapter: EstimateServicesPagingAdapter
    lateinit var serviceHeaderAdapter: EstimateServiceHeaderAdapter

    override fun bindViewModel() {
        viewModel.run {
            observeNavigationCommands()

            // Products

            observeLiveData(products) { data ->
                productsAdapter.submitData(lifecycle, data)
            }

            // Loading and Failure of products go straight to the flipper. Success goes through
            // handleLoadResult, which may let a failed services section take the screen instead.
            // Other result kinds are ignored.
            observeLiveData(productsResult) { p ->
                when (p) {
                    is LoadableResult.Loading -> binding.stateFlipper.setStateFromResult(p)
                    is LoadableResult.Failure -> binding.stateFlipper.setStateFromResult(p)
                    is LoadableResult.Success -> handleLoadResult(p)
                    else -> {}
                }
            }

            // BroProducts

            observeLiveData(broProducts) { data ->
                broProductsAdapter.submitData(lifecycle, data)
            }

            // Bro products counterpart of handleStateResult, where only the products section
            // competes. If products are shown, a Success goes through handleLoadResult, a Failure
            // is swapped for the products' Success, and Loading is ignored. If products are empty,
            // p goes to the flipper and both headers are refreshed. If products have items but
            // productsResult is not Success, nothing happens.
            observeLiveData(broProductsResult) { p ->
                fun handleBroProductsResult() {
                    val s = viewModel

                    // The early return skips the header refresh of the normal path; the insert
                    // observers still update the header as pages arrive.
                    if (viewModel.loadFlag) {
                        applyFullScreenResult(p)
                        return
                    }

                    val productItems = productsAdapter.snapshot().items

                    if (productItems.isEmpty() ||
                            viewModel.productsResult.value is LoadableResult.Success) {
                        if (productItems.isNotEmpty()) {
                            if (p is LoadableResult.Success) {
                                handleLoadResult(p)
                            } else if (p is LoadableResult.Failure && s.productsResult.value is LoadableResult.Success) {
                                binding.stateFlipper.setStateFromResult(s.productsResult.value as LoadableResult.Success<Unit>)
                            }
                        } else {
                            binding.stateFlipper.setStateFromResult(p)
                            updateBroProductsHeader(true)
                            updateServiceHeader(true)
                        }
                    }
                }

                handleBroProductsResult()
            }

            // Services

            observeLiveData(services) { data ->
                servicesAdapter.submitData(lifecycle, data)
            }

            // Services and bro services share one handler because they share one header and one
            // screen state.
            observeLiveData(servicesResult) { p -> handleStateResult(this@EstimateListFragment, p) }

            // BroServices

            observeLiveData(broServices) { data ->
                broServicesAdapter.submitData(lifecycle, data)
            }

            observeLiveData(broServicesResult) { p -> handleStateResult(this@EstimateListFragment, p) }
        }
    }

    /**
     * Inserted pages refresh the header with requireSuccess false, so it appears as soon as items
     * exist, before the load result turns Success.
     */
    private val broProductsObserver =
        object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                updateBroProductsHeader(false)
            }
        }

    private val servicesObserver =
        object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                updateServiceHeader(false)
            }
        }

    private val broServicesObserver =
        object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                updateServiceHeader(false)
            }
        }

    /**
     * The observers are registered again in each initViews, so removing them here keeps one
     * registration per view while the adapters stay in the fragment.
     */
    override fun onDestroyView() {
        broProductsAdapter.unregisterAdapterDataObserver(broProductsObserver)
        servicesAdapter.unregisterAdapterDataObserver(servicesObserver)
        broServicesAdapter.unregisterAdapterDataObserver(broServicesObserver)
        super.onDestroyView()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)

        with(binding) {
            // Retry refreshes both headers from the current state, empties all four sections, sets
            // the flipper to a partial result and reloads the whole estimate.
            stateFlipper.setRetryMethod {
                updateBroProductsHeader(true)
                updateServiceHeader(true)
                viewModel.clearProducts()
                viewModel.clearBroProducts()
                viewModel.clearServices()
                viewModel.clearBroServices()
                binding.stateFlipper.setStateFromResult(LoadableResult.partial(Unit))
                loadEstimate(getEstimateId())
            }
        }

        // Gives the products helper the current estimate id before the list is built.
        productsAdapter.productEstimateStateAdapterHelper.lastUpdateId = getEstimateId()
        setupEstimateItems()
        broProductsAdapter.registerAdapterDataObserver(broProductsObserver)
        servicesAdapter.registerAdapterDataObserver(servicesObserver)
        broServicesAdapter.registerAdapterDataObserver(broServicesObserver)
    }

    /**
     * Only a parent that implements EstimateFragmentCallbacks receives the products helper and
     * supplies its presenter; with any other parent the helper gets no presenter here.
     */
    override fun initPlugins() {
        super.initPlugins()
        (parentFragment as? EstimateFragmentCallbacks)?.run {
            onProductSelected(productsAdapter.productEstimateStateAdapterHelper)
            productsAdapter.productEstimateStateAdapterHelper.presenter = getProductsState()
        }
    }

    /**
     * Stale product pages are emptied before the new load starts. The scroll is posted so it runs
     * after the list has laid out the cleared data.
     */
    override fun onPageReady() {
        productsAdapter.submitEmptyData(lifecycle)
        loadProducts()
        binding.recyclerView.post { binding.recyclerView.scrollToPosition(0) }
    }

    /**
     * The counts in the page state decide which sections are requested. Example: countProducts 5 →
     * getTordeTec with flags for the other three sections. countProducts 0, countBroProducts 3,
     * countServices 2, countBroServices 0 → loadByType(id, true, true, false).
     */
    override fun loadEstimate(estimateId: Long) {
        val id = getEstimateId()

        val shouldLoadProducts = getPageState()?.countProducts.longOrZero() > 0
        val shouldLoadBroProducts = getPageState()?.countBroProducts.longOrZero() > 0
        val shouldLoadServices = hasServices()
        val shouldLoadBroServices = hasBroServices()

        if (shouldLoadProducts) {
            viewModel.getTordeTec(
                id, shouldLoadBroProducts, shouldLoadServices, shouldLoadBroServices
            )
        } else {
            viewModel.loadByType(
                id, shouldLoadBroProducts, shouldLoadServices, shouldLoadBroServices
            )
        }
    }

    /**
     * Loads one section when the user picks an item type. A section whose count is 0 is cleared
     * and its header refreshed rather than requested. Bro services set loadFlag, so their result
     * takes the full screen until it ends.
     */
    override fun selectItemType(estimateItemType: EstimateItemType) {
        when (estimateItemType) {
            EstimateItemType.PRODUCT, EstimateItemType.PRODUCT_AGGREGATION -> {
                loadProducts()
            }

            EstimateItemType.BRO_PRODUCT -> {
                loadBroProducts()
            }

            EstimateItemType.SERVICE -> {
                if (getPageState()?.countServices.longOrZero() > 0) {
                    viewModel.loadServices(false, true, getEstimateId())
                } else {
                    updateServiceHeader(true)
                    viewModel.clearServices()
                }
            }

            EstimateItemType.BRO_SERVICE -> {
                if (getPageState()?.countBroServices.longOrZero() > 0) {
                    viewModel.loadFlag = true
                    viewModel.loadByType(getEstimateId(), false, false, true)
                } else {
                    updateServiceHeader(true)
                    viewModel.clearBroServices()
                }
            }

            else -> {}
        }
    }

    /**
     * True for id 0 and for an id equal to the number of loaded products. Example: 12 products
     * loaded → ids 0 and 12 count as selected.
     */
    override fun isItemSelected(id: Long): Boolean = id == 0L || id == productsAdapter.snapshot().items.size.toLong()

    /**
     * A stage with no local type is treated as products.
     */
    override fun openStageOrItem(estimateStageOrItem: EstimateStageOrItem) {
        when (estimateStageOrItem.estimateStageItemLocalType) {
            null, EstimateStageItemLocalType.PRODUCTS -> {
                loadProducts()
            }

            EstimateStageItemLocalType.BRO_PRODUCTS -> {
                loadBroProducts()
            }

            // Picks the request from the two service counts: both positive → one loadServices for
            // both; only services → services loaded and bro services cleared; only bro services →
            // a loadFlag load of that section and services cleared; both zero → both cleared.
            EstimateStageItemLocalType.SERVICES_AND_BRO_SERVICES -> {
                val servicesCount = getPageState()?.countServices.longOrZero()
                val broServicesCount = getPageState()?.countBroServices.longOrZero()
                if (servicesCount > 0 && broServicesCount > 0) {
                    viewModel.loadServices(true, true, getEstimateId())
                } else if (servicesCount > 0) {
                    viewModel.loadServices(false, true, getEstimateId())
                    updateServiceHeader(true)
                    viewModel.clearBroServices()
                } else if (broServicesCount > 0) {
                    viewModel.loadFlag = true
                    viewModel.loadByType(getEstimateId(), false, false, true)
                    updateServiceHeader(true)
                    viewModel.clearServices()
                } else if (servicesCount == 0L && broServicesCount == 0L) {
                    updateServiceHeader(true)
                    viewModel.clearServices()
                    viewModel.clearBroServices()
                }
            }

            else -> {}
        }
    }

    override fun onStageOrItemAction(
        estimateStageOrItem: EstimateStageOrItem, actionLocalStage: ActionLocalStage
    ) {
    }

    /**
     * Deletes act only on items already loaded into the adapters, not on pages still unloaded.
     */
    override fun onActionBlockAction(type: ActionBlockType?, actionLocalStage: ActionLocalStage) {
        when (type) {
            ActionBlockType.BRO_PRODUCTS -> {
                when (actionLocalStage) {
                    ActionLocalStage.DELETE -> {
                        parentListener?.deleteItems(broProductsAdapter.snapshot().items)
                    }

                    else -> {}
                }
            }

            ActionBlockType.SERVICES -> {
                when (actionLocalStage) {
                    ActionLocalStage.DELETE -> {
                        parentListener?.let { listener ->
                            val serviceItems = servicesAdapter.snapshot().items
                            // Bro services already in the services list are removed from the
                            // second list, so an item in both is passed once. Example: services
                            // [A, B], bro [B, C] → [A, B, C].
                            listener.deleteItems(serviceItems + (broServicesAdapter.snapshot().items - serviceItems))
                        }
                    }

                    else -> {}
                }
            }

            else -> {}
        }
    }

    /**
     * Each load-state listener writes into the matching result LiveData in the view model, which
     * the observers in bindViewModel then read, so adapter loads drive the flipper and headers.
     * Item callbacks forward to parentListener and do nothing when it is null.
     */
    fun setupEstimateItems() {
        with(binding) {
            productsAdapter.apply {
                addLoadStateListener { loadState ->
                    viewModel.applyLoadState(viewModel.productsResult, loadState, true)
                }

                onEstimateProductDeleteClick = { product ->
                    parentListener?.deleteItem(product)
                }

                onEstimateProductClick = { estimateProduct ->
                    parentListener?.showItemDetails(estimateProduct)
                }

                onRecommendedReplacementsButtonClick = { estimateProduct ->
                    parentListener?.showRecommendedReplacements(estimateProduct)
                }

                onEstimateProductAmountClick = { info ->
                    parentListener?.showProductInfo(info)
                }
            }

            // The "more" button of the bro products header opens the local-stage actions sheet for
            // the BRO_PRODUCTS block.
            broProductsHeaderAdapter.onEstimateBroProductsMoreClick = {
                val bottomSheet =
                    ActionsLocalStageDialogFragment.create(
                        actionBlockType = ActionBlockType.BRO_PRODUCTS
                    )
                showBottomSheet(bottomSheet, "ActionsLocalStageDialogFragment")
            }

            broProductsAdapter.apply {
                addLoadStateListener { loadState ->
                    viewModel.applyLoadState(viewModel.broProductsResult, loadState, true)
                }

                onEstimateBroProductDeleteClick = { broProduct ->
                    parentListener?.deleteItem(broProduct)
                }
            }

            // The same sheet for the services block, shared by services and bro services.
            serviceHeaderAdapter.onEstimateServicesMoreClick = {
                val bottomSheet =
                    ActionsLocalStageDialogFragment.create(
                        actionBlockType = ActionBlockType.SERVICES
                    )
                showBottomSheet(bottomSheet, "ActionsLocalStageDialogFragment")
            }

            servicesAdapter.apply {
                addLoadStateListener { loadState ->
                    viewModel.applyLoadState(viewModel.servicesResult, loadState, true)
                }

                onEstimateServiceDeleteClick = { service ->
                    parentListener?.deleteItem(service)
                }
            }

            broServicesAdapter.apply {
                addLoadStateListener { loadState ->
                    viewModel.applyLoadState(viewModel.broServicesResult, loadState, true)
                }

                onEstimateServiceDeleteClick = { broService ->
                    parentListener?.deleteItem(broService)
                }
            }

            // The list order sets the on-screen order. Products get only a footer. The other three
            // sections get load-state views above and below. Both service sections sit under the
            // one service header.
            val list =
                listOf(
                    productsAdapter.withFooter(
                        PagingLoadStateAdapter(productsAdapter::retry) {}
                    ),
                    broProductsHeaderAdapter,
                    broProductsAdapter.withHeaderAndFooter(
                        PagingLoadStateAdapter(broProductsAdapter::retry) {},
                        PagingLoadStateAdapter(broProductsAdapter::retry) {}
                    ),
                    serviceHeaderAdapter,
                    servicesAdapter.withHeaderAndFooter(
                        PagingLoadStateAdapter(servicesAdapter::retry) {},
                        PagingLoadStateAdapter(servicesAdapter::retry) {}
                    ),
                    broServicesAdapter.withHeaderAndFooter(
                        PagingLoadStateAdapter(broServicesAdapter::retry) {},
                        PagingLoadStateAdapter(broServicesAdapter::retry) {}
                    )
                )

            recyclerView.apply {
                // With no item animator, the notifyDataSetChanged calls on the headers redraw
                // without change animations.
                itemAnimator = null

                // Isolated view types keep each child adapter's view type ids from clashing with
                // another's.
                val config = ConcatAdapter.Config.Builder()
                    .setIsolateViewTypes(true)
                    .build()
                adapter = ConcatAdapter(config, list)

                // Clears old decorations first, so running setup again on the same RecyclerView
                // does not stack dividers.
                removeAllItemDecorations()

                // Divider drawable resource id
                context.getDrawable(R.drawable.estimate_list_divider)?.run {
                    addItemDecoration(HeaderDividerItemDecoration(this))
                }

                // Saves the layout state on every scroll, so the position survives while the view
                // model lives.
                addOnScrollListener(
                    object : RecyclerView.OnScrollListener() {
                        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                            viewModel.savedListState = recyclerView.layoutManager?.onSaveInstanceState()
                        }
                    }
                )
            }

            // Restores the saved position once and then drops it, so a later setup does not jump
            // back to it.
            viewModel.savedListState?.also {
                binding.recyclerView.layoutManager?.onRestoreInstanceState(it)
                viewModel.savedListState = null
            }
        }
    }

    /**
     * Top padding is spacing_4 when products sit above, else catalog_list_bottom_padding. The
     * header shows only when the page reports bro products, the adapter holds items, and, if
     * requireSuccess, their result is Success. Example: count 3, 3 items, result Loading → shown
     * with false, hidden with true.
     */
    fun updateBroProductsHeader(requireSuccess: Boolean) {
        // Top padding dimen resource ids
        val previousHeaderMarginResId =
            if (getPageState()?.countProducts.longOrZero() > 0) {
                R.dimen.spacing_4
            } else {
                R.dimen.catalog_list_bottom_padding
            }

        val showHeader =
            if (getPageState()?.countBroProducts.longOrZero() > 0) {
                val isBroProductsDataEmpty = broProductsAdapter.snapshot().items.isEmpty()
                !(isBroProductsDataEmpty ||
                        requireSuccess && viewModel.broProductsResult.value !is LoadableResult.Success)
            } else {
                false
            }

        with(broProductsHeaderAdapter) {
            if (this.showHeader != showHeader) {
                this.showHeader = showHeader
                topPaddingResId = previousHeaderMarginResId
            } else {
                if (this.topPaddingResId != previousHeaderMarginResId) {
                    topPaddingResId = previousHeaderMarginResId
                }
            }
            // Called even when nothing changed, so the header is always rebound.
            notifyDataSetChanged()
        }
    }

    /**
     * Padding is spacing_4 when either product section exists above. The "more" button shows when
     * either service section is present, holds items and, if requireSuccess, has succeeded. Only
     * the button, not the header, depends on this.
     */
    fun updateServiceHeader(requireSuccess: Boolean) {
        // Top padding dimen resource ids
        val previousHeaderMarginResId =
            if (getPageState()?.countProducts.longOrZero() > 0) {
                R.dimen.spacing_4
            } else {
                if (getPageState()?.countBroProducts.longOrZero() > 0) {
                    R.dimen.spacing_4
                } else {
                    R.dimen.catalog_list_bottom_padding
                }
            }

        val showMoreButton =
            (hasServices() && servicesAdapter.snapshot().items.isNotEmpty() &&
                    !(requireSuccess && viewModel.servicesResult.value !is LoadableResult.Success)) ||
                    (hasBroServices() && broServicesAdapter.snapshot().items.isNotEmpty() &&
                            !(requireSuccess && viewModel.broServicesResult.value !is LoadableResult.Success))

        with(serviceHeaderAdapter) {
            if (this.showMoreButton != showMoreButton) {
                this.showMoreButton = showMoreButton
                this.topPaddingRes = previousHeaderMarginResId
            } else {
                if (this.topPaddingRes != previousHeaderMarginResId) {
                    topPaddingRes = previousHeaderMarginResId
                }
            }
            notifyDataSetChanged()
        }
    }

    fun hasServices() = getPageState()?.countServices.longOrZero() > 0

    fun hasBroServices() = getPageState()?.countBroServices.longOrZero() > 0

    /**
     * Requests only products, without the other sections. With a zero count, the headers are
     * refreshed before the products are cleared.
     */
    fun loadProducts() {
        if (getPageState()?.countProducts.longOrZero() > 0) {
            viewModel.getTordeTec(getEstimateId(), false, false, false)
        } else {
            updateBroProductsHeader(true)
            updateServiceHeader(true)
            viewModel.clearProducts()
        }
    }

    /**
     * Sets loadFlag so the bro products result goes to applyFullScreenResult until it finishes.
     */
    fun loadBroProducts() {
        if ((getPageState()?.countBroProducts.longOrZero()) > 0) {
            viewModel.loadFlag = true
            viewModel.loadByType(getEstimateId(), true, false, false)
        } else {
            updateBroProductsHeader(true)
            updateServiceHeader(true)
            viewModel.clearBroProducts()
        }
    }

    /**
     * s1 and s2 are true when a service section is expected but its result is neither Failure nor
     * Success, such as Loading or not yet set. The flipper changes unless both are pending.
     * Visible products or bro products get result. Otherwise a failed service section takes the
     * screen, services before bro services. Example: nothing loaded and services Failure → that
     * failure is shown instead of the Success.
     */
    private fun handleLoadResult(result: LoadableResult<*>) {
        val servicesResult = viewModel.servicesResult.value
        val broServicesResult = viewModel.broServicesResult.value
        val s1 =
            hasServices() &&
                    servicesResult !is LoadableResult.Failure &&
                    servicesResult !is LoadableResult.Success
        val s2 =
            hasBroServices() &&
                    broServicesResult !is LoadableResult.Failure &&
                    broServicesResult !is LoadableResult.Success

        if (!s1 || !s2) {
            if (productsAdapter.snapshot().items.isNotEmpty()) {
                binding.stateFlipper.setStateFromResult(result)
            } else {
                if (broProductsAdapter.snapshot().items.isNotEmpty()) {
                    binding.stateFlipper.setStateFromResult(result)
                } else if (servicesResult is LoadableResult.Failure || broServicesResult is LoadableResult.Failure) {
                    if (servicesResult is LoadableResult.Failure) {
                        binding.stateFlipper.setStateFromResult(servicesResult)
                    } else if (viewModel.broServicesResult.value is LoadableResult.Failure) {
                        binding.stateFlipper.setStateFromResult(viewModel.broServicesResult.value as LoadableResult.Failure<Unit>)
                    }
                } else {
                    binding.stateFlipper.setStateFromResult(result)
                }
            }
        }

        // Runs whether or not the flipper changed, so both headers follow every products Success.
        updateBroProductsHeader(true)
        updateServiceHeader(true)
    }

    /**
     * loadFlag stays set through Loading, so the later results of the same load also take the full
     * screen until it succeeds or fails.
     */
    private fun applyFullScreenResult(p: LoadableResult<*>) {
        with(binding) {
            binding.stateFlipper.setStateFromResult(p)
            if (p is LoadableResult.Success) {
                viewModel.loadFlag = false
            } else if (p is LoadableResult.Failure) {
                viewModel.loadFlag = false
            }
        }
    }
}
