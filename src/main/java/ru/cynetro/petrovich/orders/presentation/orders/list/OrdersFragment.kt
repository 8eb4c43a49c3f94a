package ru.cynetro.petrovich.orders.presentation.orders.list

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import orders.filter2.OrderFilterClickListener
import javax.inject.Inject
import zenridor.FilterClickRouter
import orders.filter.OrderFilterFactory
import orders.list.OrderSearchTextWatcher
import orders.list.ScrollToLastItemRunnable
import paging.loadstate.PagingLoadStateAdapter
import paging.loadstate.submitEmptyData
import util.result.Result2
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonmvvm.presentation.base.appViewModels
import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper
import ru.cynetro.petrovich.commonui.extensions.applyInsetsPadding
import ru.cynetro.petrovich.commonui.extensions.hideKeyboard
import ru.cynetro.petrovich.commonui.extensions.onEditorAction
import ru.cynetro.petrovich.orders.R
import ru.cynetro.petrovich.orders.databinding.FragmentOrdersBinding
import Ek.SingleLabelBinding
import ru.cynetro.petrovich.orders.presentation.orders.filtration.model.OrderFilterData
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.orders.FbAmOrdersFilterApplyEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.orders.FbAmOrdersHistorySearchEvent
import app.runnables.SwitchRunnable
import app.ui.extensions.addSpacing
import app.ui.extensions.setOnRefreshAction
import by.kirich1409.viewbindingdelegate.viewBinding

class OrdersFragment : BaseFragment(R.layout.fragment_orders) {

    private val binding: FragmentOrdersBinding by viewBinding(FragmentOrdersBinding::bind)

    private val viewModelDelegate: Lazy<OrdersViewModel> = appViewModels<OrdersViewModel>()

    private val contentPaddingBottom: Int by lazy {
        // Without a context the padding is 0.
        context?.resources?.getDimensionPixelSize(R.dimen.content_padding_bottom) ?: 0
    }

    private val isBackEnabled = true

    // Only touches the view model each time the pages are updated
    private val isOnboardingPassCheckListener: () -> Unit = {
        getViewModel()
    }

    private fun getViewModel(): OrdersViewModel = viewModelDelegate.value

    @Inject
    lateinit var orderFilterHelper: OrderFilterFactory

    @Inject
    lateinit var ordersAdapter: OrdersPagingAdapter

    override fun injectDependencies() {
        getViewModel().loadData()
    }

    override fun getAnalyticsScreenName(): FbAmAnalyticScreenName = FbAmAnalyticScreenName.ORDER_HISTORY

    override fun hasVisibleParent(): Boolean = isBackEnabled

    override fun bindViewModel() {
        val vm = getViewModel()
        observeNavigationCommands(vm)

        observeLiveData(vm.settingsOrdersLiveData) { result ->
            when (result) {
                is Result2.Partial -> {
                    // A Partial result shows loading only when more data is expected.
                    if (result.hasMore)
                        binding.stateFlipper.showLoading()
                }

                is Result2.Success -> {
                    vm.loadOrders()
                }

                is Result2.Failure -> {
                    binding.stateFlipper.setStateError(result.trace)
                }

                else -> Unit
            }
        }

        observeLiveData(vm.ordersPagingLiveData) { pagingData ->
            ordersAdapter.submitData(lifecycle, pagingData)
        }

        observeLiveData(vm.unitLiveData) { result ->
            if (vm.isFirstLoading) {
                // On first load only a Partial result moves the flipper out of its initial state
                // and ends the first-load phase. The filter action stays hidden until pages
                // arrive.
                if (result is Result2.Partial) {
                    binding.stateFlipper.setStateFromResult(result)
                    vm.isFirstLoading = false

                    setSearchActionVisible(false)
                }
            } else {
                // The state flipper takes the result whenever the list is empty, loading, failing
                // or loading more. Otherwise only the swipe-to-refresh indicator is settled.
                val flipperState = binding.stateFlipper.state
                val isStateListVisible = flipperState == StateViewFlipper.State.LOADING
                val isLoadingMore = result is Result2.Partial && result.hasMore
                val showOrdersStateFlipper = listOf(
                    ordersAdapter.itemCount == 0,
                    isStateListVisible,
                    result is Result2.Failure,
                    flipperState == StateViewFlipper.State.ERROR,
                    isLoadingMore
                ).any { it }
                if (showOrdersStateFlipper) {
                    binding.stateFlipper.setStateFromResult(result, binding.swipeRefreshLayout)
                } else {
                    if (result !is Result2.Partial) {
                        if (result is Result2.Success) {
                            if (binding.swipeRefreshLayout.d) {
                                binding.recyclerViewOrders.q0()
                                binding.recyclerViewOrders.stopNestedScroll()
                                binding.recyclerViewOrders.j0(0)
                            }
                            binding.swipeRefreshLayout.isRefreshing = false
                        } else if (result is Result2.Failure) {
                            binding.swipeRefreshLayout.isRefreshing = false
                        }
                    }
                }
            }

            // The filter badge is recounted on every emission, and a missing filter counts as 0
            // selected, which hides the badge.
            val filter = vm.filterDataLiveData.value
            val selectedItemsCount = filter?.filters?.count { it.isSelected } ?: 0
            val actionView = binding.toolbar.menu.findItem(R.id.action_filter).actionView
            actionView?.let {
                val labelBinding = SingleLabelBinding.bind(it)
                labelBinding.textViewCountBadge.visibility = if (selectedItemsCount > 0) View.VISIBLE else View.GONE
                labelBinding.textViewCountBadge.text = selectedItemsCount.toString()
            }
        }

        // Loading is shown and the adapter is emptied so rows from the previous query don't stay
        // visible while the forced reload runs.
        observeLiveData(vm.searchQueryLiveData) { query ->
            binding.stateFlipper.setStateFromResult(Result2.loading(Unit))
            vm.loadOrders(force = true)
            analyticsManager.trackEvent(FbAmOrdersHistorySearchEvent(query))
            ordersAdapter.submitEmptyData(lifecycle)
        }

        observeLiveData(vm.filterDataLiveData) { data ->
            binding.stateFlipper.setStateFromResult(Result2.loading(Unit))
            // A change of settingsOrders needs the full data reload. Any other filter change only
            // reloads orders.
            if (data.settingsOrders != vm.settingsOrders) {
                vm.loadData(force = true)
            } else {
                vm.loadOrders(force = true)
            }
            ordersAdapter.submitEmptyData(lifecycle)
        }
    }

    override fun initViews(bundle: Bundle?) = with(binding) {
        applyInsetsPadding(root) { _, insets, _ ->
            val systemBarsInsetsCompat = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val imeInsetsCompat = insets.getInsets(WindowInsetsCompat.Type.ime())
            root.setPadding(
                root.paddingLeft,
                systemBarsInsetsCompat.top,
                root.paddingRight,
                systemBarsInsetsCompat.bottom
            )

            // A zero or negative IME bottom inset is treated as the keyboard being hidden.
            val isKeyboardHidden = imeInsetsCompat.bottom <= 0

            recyclerViewOrders.setPadding(
                recyclerViewOrders.paddingLeft,
                recyclerViewOrders.paddingTop,
                recyclerViewOrders.paddingRight,
                if (isKeyboardHidden) {
                    contentPaddingBottom
                } else {
                    // With the keyboard open the list is padded by the part of the IME not already
                    // covered by the root's system-bar padding, plus the usual content padding.
                    // For example, IME 900 px, navigation bar 48 px, content padding 24 px gives
                    // 900 - 48 + 24 = 876 px.
                    imeInsetsCompat.bottom - systemBarsInsetsCompat.bottom + contentPaddingBottom
                }
            )
            emptyViewOrders.setPadding(
                emptyViewOrders.paddingLeft,
                emptyViewOrders.paddingTop,
                emptyViewOrders.paddingRight,
                if (isKeyboardHidden) {
                    0
                } else {
                    (bottomNavigationProvider?.getBottomNavigationView()?.measuredHeight ?: 0) -
                        systemBarsInsetsCompat.bottom
                }
            )
            emptyViewSearch.setPadding(
                emptyViewSearch.paddingLeft,
                emptyViewSearch.paddingTop,
                emptyViewSearch.paddingRight,
                if (isKeyboardHidden) 0 else imeInsetsCompat.bottom - systemBarsInsetsCompat.bottom
            )

            setHostProgress(isKeyboardHidden)

            // The returned insets keep only the side system-bar insets and a zero IME bottom,
            // because top and bottom were already applied as padding above.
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
            setSearchActionVisible(false)
            setNavigationOnClickListener(FilterClickRouter(this@OrdersFragment, 11))
            val actionView = menu.findItem(R.id.action_filter).actionView
            actionView?.let {
                val labelBinding = SingleLabelBinding.bind(it)
                labelBinding.root.setOnClickListener(OrderFilterClickListener(this@OrdersFragment, 1))
            }
        }

        stateFlipper.setRetryMethod {
            getViewModel().loadData()
        }

        with(swipeRefreshLayout) {
            setOnRefreshAction {
                // Pull-to-refresh reloads from offset 0.
                getViewModel().loadData(offset = 0)
            }
        }

        with(emptyViewOrders) {
            setEmptyTitle(R.string.title_empty_qr_codes)
            setEmptyComment(R.string.comment_empty_qr_codes)
            setEmptyButton(
                R.string.generate_qr_code_empty,
            ) {
                val vm = getViewModel()
                vm.navigate(vm.ordersRouter.emptyStateCommand())
            }
        }

        with(textInputEditTextSearch) {
            addTextChangedListener(OrderSearchTextWatcher(this@OrdersFragment))
            onEditorAction {
                textInputEditTextSearch.clearFocus()
                this@OrdersFragment.hideKeyboard()
                getViewModel().onSearch(textInputEditTextSearch.text.toString())
            }
        }

        val pagingAdapter = ordersAdapter
        pagingAdapter.addLoadStateListener { loadState ->
            getViewModel().onLoadStateChanged(loadState)
        }
        pagingAdapter.addOnPagesUpdatedListener {
            // The binding is only touched while the fragment view exists, and never during the
            // first load.
            if (!getViewModel().isFirstLoading && view != null) {
                with(binding) {
                    val isListEmpty = ordersAdapter.itemCount == 0
                    val isSearchListEmpty = getViewModel().searchTextLiveData.value.isNullOrEmpty()
                    val isFilterEmpty = getViewModel().filterDataLiveData.value?.filters?.any { it.isSelected } != true
                    // Orders count as empty only when the list is empty with no search text and no
                    // selected filter.
                    getViewModel().isEmptyOrders = isListEmpty && isSearchListEmpty && isFilterEmpty
                    // True when the search field has to be hidden
                    val isListVisible = isListEmpty && isSearchListEmpty && getViewModel().isEmptyOrders

                    textInputLayoutSearch.isVisible = !isListVisible
                    if (isListVisible) root.post(SwitchRunnable(this@OrdersFragment, 20))
                    swipeRefreshLayout.isVisible = !isListEmpty
                    recyclerViewOrders.isVisible = !isListEmpty
                    emptyViewOrders.isVisible = getViewModel().isEmptyOrders
                    // The search empty view covers an empty list caused by search text or a
                    // selected filter, never the no-orders case.
                    emptyViewSearch.isVisible =
                        isListEmpty && (!isSearchListEmpty || !isFilterEmpty) && !getViewModel().isEmptyOrders
                    // With no filter selected the list is empty because of the search text alone,
                    // so no reset button is offered.
                    if (isFilterEmpty) {
                        emptyViewSearch.setEmptyAnimation(R.raw.empty_orders_list_data)
                        emptyViewSearch.setEmptyTitle(R.string.title_empty_orders_filter)
                        emptyViewSearch.setEmptyComment(R.string.comment_empty_orders_filter)
                        emptyViewSearch.setEmptyButton(0) { }
                    } else {
                        emptyViewSearch.setEmptyAnimation(R.raw.empty_orders_search)
                        emptyViewSearch.setEmptyTitle(R.string.title_empty_orders_list)
                        emptyViewSearch.setEmptyComment(R.string.comment_empty_orders_list)
                        emptyViewSearch.setEmptyButton(R.string.empty_orders_search_button_text) {
                            val vm = getViewModel()
                            // The reset keeps the current settingsOrders and clears every filter.
                            vm.updateFilterData(
                                OrderFilterData(vm.settingsOrders, emptyList(), -1L)
                            )
                        }
                    }
                    setSearchActionVisible(true)
                }
            }
        }
        // This listener is registered after the one above, so it runs on every pages update too.
        pagingAdapter.addOnPagesUpdatedListener(isOnboardingPassCheckListener)
        pagingAdapter.onOrderClickListener = { order ->
            getViewModel().onOrderClick(order)
        }

        val ordersBinding = this
        with(recyclerViewOrders) {
            itemAnimator = null
            adapter = ordersAdapter.O(
                PagingLoadStateAdapter(ordersAdapter::retry) {
                    ordersBinding.recyclerViewOrders.post(
                        ScrollToLastItemRunnable(ordersBinding, this@OrdersFragment)
                    )
                }
            )
            addSpacing(R.dimen.content_padding_bottom, 30)
        }

        setFragmentResultListener("order_filter_request_key") { _, bundle ->
            val filter = if (bundle.containsKey("order_filter_data_param_value")) {
                // API 33 and above use the typed getter. Older versions use the deprecated one
                // with a safe cast, so a value of another type becomes null and is ignored.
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
                // A settingsOrders change is saved and applied without an analytics event.
                if (it.settingsOrders != getViewModel().settingsOrders) {
                    getViewModel().saveFilterData(it.settingsOrders)
                    getViewModel().updateFilterData(it)
                } else {
                    val filterData = getViewModel().filterDataLiveData.value
                    // With no current filters, the defaults from buildFilters are compared against
                    // instead.
                    val filters = filterData?.filters?.takeIf { it.isNotEmpty() }
                        ?: orderFilterHelper.buildFilters()
                    val filterDate = orderFilterHelper.findDateRange(it.filters)
                    val prevFilterDate = orderFilterHelper.findDateRange(filters)
                    // The date range is compared first and the toggles only when the dates match.
                    // An identical filter neither updates data nor sends analytics.
                    if (filterDate?.dateFrom != prevFilterDate?.dateFrom || filterDate?.dateTo != prevFilterDate?.dateTo) {
                        getViewModel().updateFilterData(it)
                        trackFilterApply(it)
                    } else {
                        val filterToggles = orderFilterHelper.filterToggles(it.filters)
                        val prevFilterToggles = orderFilterHelper.filterToggles(filters)
                        if (filterToggles != prevFilterToggles) {
                            getViewModel().updateFilterData(it)
                            trackFilterApply(it)
                        }
                    }
                }
            }
        }

        val vm = getViewModel()
        // Orders are requested on view creation only for an authorized user.
        if (vm.authInteractor.isAuthorized()) {
            vm.loadOrders()
        }
    }

    fun setSearchActionVisible(visible: Boolean) {
        val actionView = binding.toolbar.menu.findItem(R.id.action_filter)?.actionView
        actionView?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun trackFilterApply(it: OrderFilterData) {
        analyticsManager.trackEvent(
            FbAmOrdersFilterApplyEvent(
                it.filters.filter { it.isSelected }.map {
                    // A filter with a blank title is reported by its type's title.
                    it.title.ifBlank { it.type.title }
                }
            )
        )
    }
}
