/*
 * Shows a paged, searchable and filterable list of orders and keeps its views in step with an
 * OrdersViewModel. Loading begins with the settings request; its success starts the orders load.
 * The resulting paging data goes into ordersAdapter, while status results drive stateFlipper, the
 * swipe indicator and the filter badge. Each new search query or filter value empties the adapter
 * and reloads, and filter data returned by another screen is compared with the current filters
 * before it is saved. After every page update, one listener decides which of the list, the two
 * empty views and the search field are shown.
 */
package ru.cynetro.petrovich.orders.presentation.orders.list

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.paging.CombinedLoadStates
import javax.inject.Inject
import orders.filter.OrderFilterFactory
import orders.list.OrderSearchTextWatcher
import orders.list.ScrollToLastItemRunnable
import paging.loadstate.PagingLoadStateAdapter
import paging.loadstate.submitEmptyData
import util.result.Result2
import ru.cynetro.petrovich.commonmvvm.extensions.showParsedErrorSnackbar
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonmvvm.presentation.base.appViewModels
import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper
import ru.cynetro.petrovich.commonui.extensions.applyInsetsPadding
import ru.cynetro.petrovich.commonui.extensions.hideKeyboard
import ru.cynetro.petrovich.commonui.extensions.onEditorAction
import ru.cynetro.petrovich.orders.R
import Ek.RefreshableFormBinding
import Ek.SingleLabelBinding
import ru.cynetro.petrovich.orders.presentation.orders.filtration.model.OrderFilterData
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.orders.FbAmOrdersFilterApplyEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.orders.FbAmOrdersHistorySearchEvent
import app.ui.extensions.addSpacing
import orders.filter2.OrderFilterClickListener
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.orders.presentation.orders.filtration.model.OrderFilterArgsData
import app.ui.extensions.setOnRefreshAction
import by.kirich1409.viewbindingdelegate.viewBinding

class OrdersFragment : BaseFragment(R.layout.fragment_orders) {

    private val binding: RefreshableFormBinding by viewBinding(RefreshableFormBinding::bind)

    private val viewModelDelegate: Lazy<OrdersViewModel> = appViewModels<OrdersViewModel>()

    /**
     * Read lazily, on first access only. If there is no context at that moment, the value becomes
     * 0 and stays 0, because lazy caches its first result.
     */
    private val contentPaddingBottom: Int by lazy {
        context?.resources?.getDimensionPixelSize(R.dimen.content_padding_bottom) ?: 0
    }

    /**
     * Always true, so hasVisibleParent always returns true.
     */
    private val isBackEnabled = true

    // Only touches the view model each time the pages are updated
    private val isOnboardingPassCheckListener: () -> Unit = {
        getViewModel()
    }

    /**
     * Forwards every combined load-state change of the adapter to the view model.
     */
    private val loadStateListener: (CombinedLoadStates) -> Unit = { loadState ->
        getViewModel().onLoadStateChanged(loadState)
    }

    /**
     * Does nothing until the first load has been handled, and nothing while the view is gone; the
     * adapter can outlive the view.
     */
    private val pagesUpdatedListener: () -> Unit = {
        if (!getViewModel().isFirstLoading && view != null) {
            with(binding) {
                val isListEmpty = ordersAdapter.itemCount == 0
                val isSearchListEmpty = getViewModel().searchQueryLiveData.value.isNullOrEmpty()
                val isFilterEmpty = getViewModel().filterDataLiveData.value?.filters?.any { it.isActive } != true
                // A missing filter data value counts as having no active filter. For example, an
                // empty list with no query and no active filter sets this to true. The same empty
                // list with the query "abc" sets it to false.
                getViewModel().isEmptyOrders = isListEmpty && isSearchListEmpty && isFilterEmpty
                // True when the search field has to be hidden
                val isListVisible = isListEmpty && isSearchListEmpty && getViewModel().isEmptyOrders

                queryLayout.isVisible = !isListVisible
                // The view is checked again inside the post, because it may be destroyed before
                // the posted block runs.
                if (isListVisible) root.post { if (view != null) hideKeyboard() }
                swipeRefresh.isVisible = !isListEmpty
                itemList.isVisible = !isListEmpty
                primaryEmptyView.isVisible = getViewModel().isEmptyOrders
                secondaryEmptyView.isVisible =
                    isListEmpty && (!isSearchListEmpty || !isFilterEmpty) && !getViewModel().isEmptyOrders
                // With no active filter, the secondary view gets the first set of texts and a
                // button with text id 0 and an empty action. Otherwise it gets the second set and
                // a working button.
                if (isFilterEmpty) {
                    secondaryEmptyView.setEmptyAnimation(R.raw.empty_orders_list_data)
                    secondaryEmptyView.setEmptyTitle(R.string.title_empty_orders_filter)
                    secondaryEmptyView.setEmptyComment(R.string.comment_empty_orders_filter)
                    secondaryEmptyView.setEmptyButtonAction(0) { }
                } else {
                    secondaryEmptyView.setEmptyAnimation(R.raw.empty_orders_search)
                    secondaryEmptyView.setEmptyTitle(R.string.title_empty_orders_list)
                    secondaryEmptyView.setEmptyComment(R.string.comment_empty_orders_list)
                    secondaryEmptyView.setEmptyButtonAction(R.string.empty_orders_search_button_text) {
                        val vm = getViewModel()
                        // Keeps the current settingsOrders and passes an empty filter list.
                        // Because the settings value is unchanged, the filter observer below goes
                        // straight to getOrders.
                        vm.saveFilterData(
                            OrderFilterData(vm.settingsOrders, emptyList(), -1L)
                        )
                    }
                }
                // Shows the filter action view again after it was hidden in initViews and on the
                // first Partial result.
                setSearchActionVisible(true)
            }
        }
    }

    /**
     * The footer's retry calls the adapter's own retry. Its second callback posts
     * ScrollToLastItemRunnable to the list's queue instead of running it inline.
     */
    private val footerAdapter by lazy {
        ordersAdapter.withLoadStateFooter(
            PagingLoadStateAdapter(ordersAdapter::retry) {
                binding.itemList.post(ScrollToLastItemRunnable(binding, this))
            }
        )
    }

    /**
     * Every listener and observer reaches the view model through this call, so they all share the
     * one instance held by the delegate.
     */
    fun getViewModel(): OrdersViewModel = viewModelDelegate.value

    @Inject
    lateinit var orderFilterHelper: OrderFilterFactory

    @Inject
    lateinit var ordersAdapter: OrdersPagingAdapter

    override fun injectDependencies() {
        // Starts the loading chain: a Success from settingsOrdersLiveData then calls getOrders.
        getViewModel().getSettingsOrder()
    }

    override fun getAnalyticsScreenName(): FbAmAnalyticScreenName = FbAmAnalyticScreenName.ORDER_HISTORY

    override fun hasVisibleParent(): Boolean = isBackEnabled

    override fun bindViewModel() {
        val vm = getViewModel()
        vm.observeNavigationCommands()

        observeLiveData(vm.settingsOrdersLiveData) { result ->
            when (result) {
                is Result2.Partial -> {
                    // A Partial result shows loading only while hasMore is true.
                    if (result.hasMore)
                        binding.stateFlipper.showLoading()
                }

                is Result2.Success -> {
                    vm.getOrders()
                }

                is Result2.Failure -> {
                    // The flipper's retry action, set in initViews, repeats this settings request.
                    binding.stateFlipper.setStateError(result.trace)
                }

                else -> Unit
            }
        }

        // A failed save of the complete-order-list setting is shown to the user.
        observeLiveData(vm.filterSaveLiveData) { result ->
            if (result is Result2.Failure) showParsedErrorSnackbar(result.trace)
        }

        observeLiveData(vm.ordersPagingLiveData) { pagingData ->
            ordersAdapter.submitData(lifecycle, pagingData)
        }

        // While isFirstLoading is true, only a Partial result is acted on. It sets the flipper,
        // ends the first-loading phase and hides the filter action until the next page update.
        observeLiveData(vm.unitLiveData) { result ->
            if (vm.isFirstLoading) {
                if (result is Result2.Partial) {
                    binding.stateFlipper.setStateFromResult(result)
                    vm.isFirstLoading = false

                    setSearchActionVisible(false)
                }
            } else {
                val flipperState = binding.stateFlipper.state
                val isStateListVisible = flipperState == StateViewFlipper.State.LOADING
                val isLoadingMore = result is Result2.Partial && result.hasMore
                // The flipper handles the result when any of these holds. For example, with 20
                // items, the flipper in neither LOADING nor ERROR, and a Success result, all five
                // are false, so the else branch only stops the swipe indicator.
                val showOrdersStateFlipper = listOf(
                    ordersAdapter.itemCount == 0,
                    isStateListVisible,
                    result is Result2.Failure,
                    flipperState == StateViewFlipper.State.ERROR,
                    isLoadingMore
                ).any { it }
                if (showOrdersStateFlipper) {
                    binding.stateFlipper.setStateFromResult(result, binding.swipeRefresh)
                } else {
                    // A Partial result in this branch changes nothing, and the swipe indicator
                    // keeps running.
                    if (result !is Result2.Partial) {
                        if (result is Result2.Success) {
                            // Only a pull-to-refresh that succeeds scrolls back to the top, after
                            // any running scroll is stopped.
                            if (binding.swipeRefresh.isRefreshing) {
                                binding.itemList.stopScroll()
                                binding.itemList.stopNestedScroll()
                                binding.itemList.scrollToPosition(0)
                            }
                            binding.swipeRefresh.isRefreshing = false
                        } else if (result is Result2.Failure) {
                            binding.swipeRefresh.isRefreshing = false
                        }
                    }
                }
            }

            // The badge is recomputed on every unitLiveData emission. For example, two active
            // filters show "2"; zero active filters hide the label.
            val filter = vm.filterDataLiveData.value
            val selectedItemsCount = filter?.filters?.count { it.isActive } ?: 0
            val actionView = binding.toolbar.menu.findItem(R.id.action_filter).actionView
            actionView?.let {
                val labelBinding = SingleLabelBinding.bind(it)
                labelBinding.labelText.visibility = if (selectedItemsCount > 0) View.VISIBLE else View.GONE
                labelBinding.labelText.text = selectedItemsCount.toString()
            }
        }

        // Each query first shows loading and empties the adapter, then reloads with needsRefresh.
        // A null query is tracked as an empty string.
        observeLiveData(vm.searchQueryLiveData) { query ->
            binding.stateFlipper.setStateFromResult(Result2.loading(Unit))
            // Emptied before the reload: the new pages may arrive at once and must not be replaced.
            ordersAdapter.submitEmptyData(lifecycle)
            vm.getOrders(needsRefresh = true)
            analyticsManager.trackEvent(FbAmOrdersHistorySearchEvent(query.orEmpty()))
        }

        observeLiveData(vm.filterDataLiveData) { data ->
            binding.stateFlipper.setStateFromResult(Result2.loading(Unit))
            ordersAdapter.submitEmptyData(lifecycle)
            // If the settings value changed, settings are fetched again, and their Success result
            // starts getOrders. Otherwise the orders are reloaded directly.
            if (data.settingsOrders != vm.settingsOrders) {
                vm.getSettingsOrder(needsRefresh = true)
            } else {
                vm.getOrders(needsRefresh = true)
            }
        }
    }

    override fun initViews(bundle: Bundle?) = with(binding) {
        root.applyInsetsPadding { _, insets, _ ->
            val systemBarsInsetsCompat = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val imeInsetsCompat = insets.getInsets(WindowInsetsCompat.Type.ime())
            // The root takes the top and bottom system-bar insets as padding, so the inner
            // paddings below subtract the bottom bar.
            root.setPadding(
                root.paddingLeft,
                systemBarsInsetsCompat.top,
                root.paddingRight,
                systemBarsInsetsCompat.bottom
            )

            // The keyboard counts as hidden when its bottom inset is 0 or less.
            val isKeyboardHidden = imeInsetsCompat.bottom <= 0

            itemList.setPadding(
                itemList.paddingLeft,
                itemList.paddingTop,
                itemList.paddingRight,
                if (isKeyboardHidden) {
                    contentPaddingBottom
                } else {
                    // For example, a keyboard inset of 900, a bottom bar of 120 and a content
                    // padding of 48 give a list bottom padding of 828.
                    imeInsetsCompat.bottom - systemBarsInsetsCompat.bottom + contentPaddingBottom
                }
            )
            // With the keyboard shown, the padding is the host's bottom navigation height minus
            // the bottom bar inset. It is 0 when there is no host or no bottom navigation view.
            primaryEmptyView.setPadding(
                primaryEmptyView.paddingLeft,
                primaryEmptyView.paddingTop,
                primaryEmptyView.paddingRight,
                if (isKeyboardHidden) {
                    0
                } else {
                    (host?.getBottomNavigationView()?.measuredHeight ?: 0) -
                        systemBarsInsetsCompat.bottom
                }
            )
            secondaryEmptyView.setPadding(
                secondaryEmptyView.paddingLeft,
                secondaryEmptyView.paddingTop,
                secondaryEmptyView.paddingRight,
                if (isKeyboardHidden) 0 else imeInsetsCompat.bottom - systemBarsInsetsCompat.bottom
            )

            setHostProgress(isKeyboardHidden)

            // Returns the insets with the top and bottom system-bar insets and the bottom keyboard
            // inset set to zero; these are the parts this handler has already turned into padding.
            WindowInsetsCompat.Builder()
                .setInsets(
                    WindowInsetsCompat.Type.systemBars(),
                    Insets.of(systemBarsInsetsCompat.left, 0, systemBarsInsetsCompat.right, 0)
                )
                .setInsets(
                    WindowInsetsCompat.Type.ime(),
                    Insets.of(imeInsetsCompat.left, imeInsetsCompat.top, imeInsetsCompat.right, 0)
                )
                .build()
        }

        with(toolbar) {
            // The filter action stays hidden until the pages-updated listener shows it.
            setSearchActionVisible(false)
            setNavigationOnClickListener { getViewModel().navigateBack() }
            val actionView = menu.findItem(R.id.action_filter).actionView
            actionView?.let {
                val labelBinding = SingleLabelBinding.bind(it)
                labelBinding.root.setOnClickListener(OrderFilterClickListener(this@OrdersFragment, 1))
            }
        }

        stateFlipper.setRetryMethod {
            // Retry starts again from settings, because the orders load only follows a successful
            // settings result.
            getViewModel().getSettingsOrder()
        }

        with(swipeRefresh) {
            setOnRefreshAction {
                // Refreshes without the flipper's loading state; the unitLiveData observer stops
                // the swipe indicator.
                getViewModel().getSettingsOrder(showLoading = false, needsRefresh = true)
            }
        }

        with(primaryEmptyView) {
            setEmptyTitle(R.string.title_empty_qr_codes)
            setEmptyComment(R.string.comment_empty_qr_codes)
            setEmptyButtonAction(
                R.string.generate_qr_code_empty,
            ) {
                val vm = getViewModel()
                // Navigates to the destination given by outDestinations.getItem().
                vm.navigate(vm.outDestinations.getItem())
            }
        }

        with(queryInput) {
            addTextChangedListener(OrderSearchTextWatcher(this@OrdersFragment))
            // Pressing the keyboard's editor action clears focus, hides the keyboard and sends the
            // current text to onSearch.
            onEditorAction {
                queryInput.clearFocus()
                this@OrdersFragment.hideKeyboard()
                getViewModel().onSearch(queryInput.text.toString())
            }
        }

        val pagingAdapter = ordersAdapter
        // The adapter and these listener fields belong to the fragment, not the view. Removing
        // them before adding keeps a new view from registering each listener twice.
        pagingAdapter.removeLoadStateListener(loadStateListener)
        pagingAdapter.removeOnPagesUpdatedListener(pagesUpdatedListener)
        pagingAdapter.removeOnPagesUpdatedListener(isOnboardingPassCheckListener)
        pagingAdapter.addLoadStateListener(loadStateListener)
        pagingAdapter.addOnPagesUpdatedListener(pagesUpdatedListener)
        pagingAdapter.addOnPagesUpdatedListener(isOnboardingPassCheckListener)
        pagingAdapter.onItemClick = { order ->
            getViewModel().onOrderClick(order)
        }

        with(itemList) {
            itemAnimator = null
            // The footer is made once: the adapter outlives the view, and each footer adds a
            // load-state listener to it.
            adapter = footerAdapter
            addSpacing(R.dimen.content_padding_bottom, 30)
        }

        setFragmentResultListener("order_filter_request_key") { _, bundle ->
            val filter = if (bundle.containsKey("order_filter_data_param_value")) {
                // From API 33 the typed lookup is used. Older versions use an untyped read with a
                // safe cast, so a value of another type becomes null and is ignored.
                if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getParcelable("order_filter_data_param_value", OrderFilterData::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable<Parcelable>("order_filter_data_param_value") as? OrderFilterData
                }
            } else {
                null
            }
            filter?.let {
                // When the settings value changed, the settings are saved first and then the full
                // filter data, with no analytics event.
                if (it.settingsOrders != getViewModel().settingsOrders) {
                    getViewModel().saveFilterData(it.settingsOrders)
                    getViewModel().saveFilterData(it)
                } else {
                    val filterData = getViewModel().filterDataLiveData.value
                    // Compares against the current filters, or against freshly built ones when
                    // there are none.
                    val filters = filterData?.filters?.takeIf { it.isNotEmpty() }
                        ?: orderFilterHelper.buildFilters()
                    val filterDate = orderFilterHelper.findDateRange(it.filters)
                    val prevFilterDate = orderFilterHelper.findDateRange(filters)
                    // Any change in either end of the date range saves the filters and tracks the
                    // event; the toggles are then not compared.
                    if (filterDate?.dateRangeFrom != prevFilterDate?.dateRangeFrom || filterDate?.dateRangeTo != prevFilterDate?.dateRangeTo) {
                        getViewModel().saveFilterData(it)
                        trackFilterApply(it)
                    } else {
                        val filterToggles = orderFilterHelper.filterToggles(it.filters)
                        val prevFilterToggles = orderFilterHelper.filterToggles(filters)
                        // If both the date range and the toggles are unchanged, nothing is saved
                        // and no reload follows.
                        if (filterToggles != prevFilterToggles) {
                            getViewModel().saveFilterData(it)
                            trackFilterApply(it)
                        }
                    }
                }
            }
        }

        val vm = getViewModel()
        // Without a login, no orders are requested here; only the settings chain from
        // injectDependencies runs.
        if (vm.authInteractor.isLoggedIn) {
            vm.getOrders()
        }
    }

    fun setSearchActionVisible(visible: Boolean) {
        // Hides or shows the whole filter action view, which is the same view that holds the badge
        // label.
        val actionView = binding.toolbar.menu.findItem(R.id.action_filter)?.actionView
        actionView?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun trackFilterApply(it: OrderFilterData) {
        analyticsManager.trackEvent(
            FbAmOrdersFilterApplyEvent(
                it.filters.filter { it.isActive }.map {
                    // Reports each active filter by its title, or by its group's title when the
                    // filter's own title is blank.
                    it.title.ifBlank { it.group.title }
                }
            )
        )
    }
}
