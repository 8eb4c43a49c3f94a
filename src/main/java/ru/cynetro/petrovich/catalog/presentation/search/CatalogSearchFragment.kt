/*
 * Runs a product search screen on one RecyclerView that switches between two adapter chains. The
 * suggestions chain holds taps, suggestions, categories and products. The results chain holds
 * taps, a category tree, a sort/filter row and paged products with a load-state footer.
 * CatalogSearchViewModel owns the query, screen mode and paging state, and the fragment observes
 * its LiveData; the screenMode and searchResultsState observers are SearchScreenModeHandler and
 * SearchResultsHandler. injectDependencies seeds the view model from the navigation argument,
 * initViews builds adapters and result listeners, and onBindViewModel wires the observers.
 * Estimate mode, derived from estimateId, swaps the cart plugin for the estimate plugin and
 * changes analytics names and list padding.
 */
package ru.cynetro.petrovich.catalog.presentation.search

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.di.singleton.SearchScrollListener
import by.kirich1409.viewbindingdelegate.viewBinding
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.di.singleton.CatalogSearchFragmentArgs
import app.di.singleton.ToCatalogFilterAction
import app.di.singleton.ToCatalogSortAction
import app.di.singleton.ToCatalogVoiceSearchAction
import app.ui.extensions.addDrawableDivider
import app.ui.extensions.setOnRefreshAction
import java.util.concurrent.CancellationException
import javax.inject.Inject
import paging.loadstate.PagingLoadStateAdapter
import paging.loadstate.submitEmptyData
import app.catalog.product.ProductCardAnalyticsTracker
import util.result.Result2
import ru.cynetro.petrovich.catalog.R
import ru.cynetro.petrovich.catalog.databinding.FragmentCatalogSearchBinding
import ru.cynetro.petrovich.cartcore.extensions.createCartOperationsPlugin
import app.di.singleton.EstimateOperationsPluginHost
import ru.cynetro.petrovich.estimatescore.pluginframework.TordeTecOperationsPlugin
import ru.cynetro.petrovich.catalogcore.presentation.ProductsAdapter
import ru.cynetro.petrovich.catalogcore.presentation.SortFilterItemAdapter
import ru.cynetro.petrovich.catalogcore.presentation.changequantity.ChangeProductQuantityDialogFragment
import ru.cynetro.petrovich.catalogcore.presentation.dashboard.CatalogMode
import ru.cynetro.petrovich.catalogcore.presentation.filter.FilterArgsData
import ru.cynetro.petrovich.catalogcore.presentation.filter.FilterMode
import ru.cynetro.petrovich.catalogcore.presentation.filter.FilteringParams
import ru.cynetro.petrovich.catalogcore.presentation.search.SearchCategoryAdapter
import ru.cynetro.petrovich.catalogcore.presentation.search.SearchCategoryTreeAdapter
import ru.cynetro.petrovich.catalogcore.presentation.search.SearchProductsAdapter
import ru.cynetro.petrovich.catalogcore.presentation.search.SearchResultsTapsAdapter
import ru.cynetro.petrovich.catalogcore.presentation.search.SearchSuggestionsAdapter
import ru.cynetro.petrovich.catalogcore.presentation.search.SearchSuggestionsTapsAdapter
import ru.cynetro.petrovich.catalogcore.presentation.sort.SortFragment
import ru.cynetro.petrovich.commonmvvm.extensions.observeNavigationCommands
import ru.cynetro.petrovich.commonmvvm.extensions.showParsedErrorSnackbar
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper
import ru.cynetro.petrovich.commonui.extensions.applyInsetsPadding
import ru.cynetro.petrovich.commonui.extensions.hideKeyboard
import ru.cynetro.petrovich.commonui.extensions.showKeyboard
import ru.cynetro.petrovich.commonui.presentation.views.base.setItems
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.search.FbAmSearchFilterClickEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.search.FbAmSearchSortClickEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.search.FbAmSearchVoiceEvent
import app.catalog.ui.UrlPathUtils

class CatalogSearchFragment : BaseFragment(R.layout.fragment_catalog_search) {

    val binding by viewBinding(FragmentCatalogSearchBinding::bind)

    @Inject
    lateinit var loadingIndicator: UrlPathUtils

    @Inject
    lateinit var searchSuggestionsTapsAdapter: SearchSuggestionsTapsAdapter

    @Inject
    lateinit var suggestionsAdapter: SearchSuggestionsAdapter

    @Inject
    lateinit var categoryAdapter: SearchCategoryAdapter

    @Inject
    lateinit var searchProductsAdapter: SearchProductsAdapter

    @Inject
    lateinit var searchCategoryTreeAdapter: SearchCategoryTreeAdapter

    @Inject
    lateinit var searchResultsTapsAdapter: SearchResultsTapsAdapter

    @Inject
    lateinit var productsAdapter: ProductsAdapter

    @Inject
    lateinit var sortFilterItemAdapter: SortFilterItemAdapter

    /**
     * Assigned in initViews. The lazy searchSuggestionsAdapter reads this list on first access, so
     * touching that adapter earlier throws an uninitialized-property error. The list order is the
     * order of the sections on screen.
     */
    lateinit var searchSuggestionsAdapters: List<RecyclerView.Adapter<*>>
    /**
     * Assigned in initViews and read once by the lazy searchResultsAdapter, with the same ordering
     * and initialization rule as searchSuggestionsAdapters. The last entry wraps productsAdapter
     * with its load-state footer.
     */
    lateinit var searchResultsAdapters: List<RecyclerView.Adapter<*>>

    val viewModel by appViewModels<CatalogSearchViewModel>()
    private val args by navArgs<CatalogSearchFragmentArgs>()
    private val showsTopBar = true

    /**
     * Computed once from estimateId. CatalogMode.isEstimate(mode) then selects the estimate
     * variant of the plugins, the analytics screen names and the list padding.
     */
    val mode by lazy { CatalogMode.fromCode(estimateId) }
    private val searchQuery by lazy { args.searchQuery }
    val estimateId by lazy { args.estimateId }

    internal val searchSuggestionsAdapter by lazy {
        // View-type isolation is off, so the child adapters' own view type values reach the
        // RecyclerView unchanged. That is what lets the divider match against nonProductViewTypes.
        // Child adapters must not reuse one type value for different holders.
        ConcatAdapter(
            ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build(),
            searchSuggestionsAdapters
        )
    }

    internal val searchResultsAdapter by lazy {
        ConcatAdapter(
            ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build(),
            searchResultsAdapters,
        )
    }

    // View types that get no divider
    private val nonProductViewTypes = listOf(
        2131558791,
        2131558787,
        2131558790,
        2131558757,
    )

    /**
     * The screen name is fixed at first use. It is the estimate screen in estimate mode and search
     * results otherwise, whatever the current screenMode.
     */
    private val showProductCardEventHelper by lazy {
        ProductCardAnalyticsTracker(
            analyticsManager,
            if (CatalogMode.isEstimate(mode)) FbAmAnalyticScreenName.SEARCH_ESTIMATE_REGIME
            else FbAmAnalyticScreenName.SEARCH_RESULTS
        )
    }

    /**
     * One instance is added as a load-state listener in initViews and removed in onDestroyView.
     * Removal only matches because both calls use this same object.
     */
    private val loadStateHandler by lazy { LoadStateHandler(viewModel) }

    /**
     * Lives as long as the fragment, not its view. When the view is recreated, initViews reuses
     * this footer-wrapped adapter instead of wrapping productsAdapter with a second footer.
     */
    private var footerAdapter: ConcatAdapter? = null

    /**
     * The click event is tracked every time. Navigation happens only when searchResultsState
     * already holds a value, and it passes the view model's categoryId, query and the current
     * filters.
     */
    fun openFilters() {
        analyticsManager.trackEvent(FbAmSearchFilterClickEvent())
        val model = viewModel
        model.searchResultsState.value?.let {
            val filterArgsData = FilterArgsData(
                mode = FilterMode.SEARCH,
                code = model.categoryId,
                filters = it.filters,
                query = model.searchQuery,
            )
            model.navigate(NavigationCommand.DirectionsCommand(ToCatalogFilterAction(filterArgsData, ""), null))
        }
    }

    /**
     * Navigates only when the results state and its sort list are non-null. An empty list still
     * opens the sort screen, with an empty array.
     */
    fun openSort() {
        analyticsManager.trackEvent(FbAmSearchSortClickEvent())
        val model = viewModel
        model.searchResultsState.value?.sort?.let {
            model.navigate(NavigationCommand.DirectionsCommand(ToCatalogSortAction(it.toTypedArray()), null))
        }
    }

    override fun injectDependencies() {
        viewModel.run {
            // A null query and a blank query are handled alike: empty-query suggestions plus a
            // request to show the keyboard. Only a non-blank query starts a search, saved to
            // history. init() runs in every case, after that choice. The query is the screen's
            // argument, not the view model's own searchQuery.
            this@CatalogSearchFragment.searchQuery?.let {
                if (it.isNotBlank()) {
                    handleSearch(it, isSearchInitiated = true)
                    updateQuery(it)
                } else {
                    showSuggestions("")
                    keyboardVisibleEvent.postValue(true)
                }
            } ?: run {
                showSuggestions("")
                keyboardVisibleEvent.postValue(true)
            }
            init()
        }
    }

    /**
     * Estimate mode wins over the screen mode. Otherwise a null mode counts as suggestions. For
     * example, a non-estimate screen showing results maps to SEARCH_RESULTS.
     */
    private fun getScreenName(): FbAmAnalyticScreenName {
        if (CatalogMode.isEstimate(mode)) return FbAmAnalyticScreenName.SEARCH_ESTIMATE_REGIME
        return when (viewModel.screenMode.value) {
            null -> FbAmAnalyticScreenName.SEARCH_SUGGEST
            SearchScreenMode.SUGGESTIONS -> FbAmAnalyticScreenName.SEARCH_SUGGEST
            SearchScreenMode.SEARCH -> FbAmAnalyticScreenName.SEARCH_RESULTS
        }
    }

    /**
     * Shows either the empty view or the refresh layout and list, never both.
     */
    fun setEmptyState(isEmpty: Boolean) {
        binding.emptyViewSearch.isVisible = isEmpty
        binding.swipeRefreshLayout.isVisible = !isEmpty
        binding.recyclerView.isVisible = !isEmpty
    }

    override fun getAnalyticsScreenName() = getScreenName()

    /**
     * Always reports true, since showsTopBar is a constant.
     */
    override fun hasVisibleParent() = showsTopBar

    /**
     * Exactly one operations plugin is added after super. In estimate mode it is the estimate
     * plugin; otherwise it is the cart plugin bound to productsAdapter.
     */
    override fun initPlugins() {
        super.initPlugins()

        if (CatalogMode.isEstimate(mode)) {
            // The adapter helper gets estimateId before the plugin is built and registers it. The
            // height lambda is evaluated on each call, not captured once.
            productsAdapter.productEstimateStateAdapterHelper.estimateId = estimateId
            val tordeTecOperationsPlugin = TordeTecOperationsPlugin(
                this,
                viewModelFactory,
                EstimateOperationsPluginHost(this),
                estimateId,
                TordeTecOperationsAction(this),
                { getHostHeight() },
                AnalyticScreenNameProvider(this)
            )
            tordeTecOperationsPlugin.addItemStatesHelper(productsAdapter.productEstimateStateAdapterHelper)
            addPlugin(tordeTecOperationsPlugin)
        } else {
            addPlugin(createCartOperationsPlugin(productsAdapter, getScreenName = AnalyticScreenNameProvider(this)))
        }
    }

    override fun onBindViewModel() {
        viewModel.run {
            observeNavigationCommands(this)

            // On show, the field takes focus and the cursor moves to the end of any existing text.
            observeLiveData(keyboardVisibleEvent) { isVisible ->
                binding.searchView.binding.textInputEditTextSearch.run {
                    if (isVisible) {
                        requestFocus()
                        showKeyboard()
                        text?.let { setSelection(it.length) }
                    } else {
                        clearFocus()
                        hideKeyboard()
                    }
                }
            }

            // A Partial result shows the full loader only when hasMore is set. Success and Failure
            // are ignored while searchLoading is true, so a late suggestions result cannot stop
            // the refresh spinner or replace the flipper state during a search load.
            observeLiveData(suggestionsState) { state ->
                when (state) {
                    is Result2.Partial -> {
                        if (state.hasMore) binding.stateFlipper.showLoading()
                    }
                    is Result2.Success -> {
                        if (viewModel.searchLoading.value == true) return@observeLiveData
                        binding.swipeRefreshLayout.isRefreshing = false
                        binding.stateFlipper.showContent()
                        // The data of a successful suggestions state must be
                        // SearchSuggestionsData, or this cast throws.
                        val result = state.data as SearchData.SearchSuggestionsData
                        // tapList is a plain property, so the adapter is told to redraw everything
                        // after the assignment.
                        searchSuggestionsTapsAdapter.run {
                            tapList = result.taps
                            notifyDataSetChanged()
                        }
                        suggestionsAdapter.setItems(result.suggestions)
                        categoryAdapter.setItems(result.categories)
                        searchProductsAdapter.setItems(result.products)

                        // The empty view is cleared only while in suggestions mode, so an empty
                        // search result stays visible.
                        if (viewModel.screenMode.value == SearchScreenMode.SUGGESTIONS) setEmptyState(false)
                    }
                    is Result2.Failure -> {
                        // Cancelled loads are dropped silently rather than shown as an error
                        // screen.
                        if (state.throwable is CancellationException) return@observeLiveData
                        if (viewModel.searchLoading.value == true) return@observeLiveData
                        binding.swipeRefreshLayout.isRefreshing = false
                        binding.stateFlipper.setStateError(state.trace)
                    }
                }
            }

            // Clears the paged products and hides the list before the redirect handler runs.
            // INVISIBLE keeps the list's layout space.
            observeLiveData(resetProductsEvent) {
                productsAdapter.submitEmptyData(viewLifecycleOwner.lifecycle)
                binding.recyclerView.visibility = View.INVISIBLE
                // A search whose answer names another place leads there
                SearchRedirectHandler(viewModel, this@CatalogSearchFragment)(it)
            }

            // Submitted against the view lifecycle, so paging collection ends with the view.
            observeLiveData(products) { pagingData ->
                productsAdapter.submitData(viewLifecycleOwner.lifecycle, pagingData)
            }

            observeLiveData(resourceState) { result ->
                val skipLoading = viewModel.skipNextPagingLoading.value == true
                // skipNextPagingLoading is one-shot. The first Partial after it is set is
                // swallowed and the flag is cleared. Any other result goes through the flipper
                // check below.
                val isLoading = result is Result2.Partial
                if (isLoading && skipLoading) {
                    viewModel.skipNextPagingLoading.value = false
                } else {
                    val flipperState = binding.stateFlipper.state
                    val showFullLoading = isLoading && (result as Result2.Partial).hasMore
                    // The flipper takes over the paging state while the list is empty or not in content state
                    val needFlipperState = listOf(
                        productsAdapter.itemCount == 0,
                        flipperState == StateViewFlipper.State.LOADING || flipperState == StateViewFlipper.State.ERROR,
                        result is Result2.Failure,
                        showFullLoading,
                    ).any { it }
                    // For example, with 20 products on screen, the flipper in content state and a
                    // Partial whose hasMore is false, none of the conditions hold and the list
                    // stays as is. A Failure always hands control to the flipper.
                    if (needFlipperState) {
                        binding.stateFlipper.setStateFromResult(result, binding.swipeRefreshLayout)
                        return@observeLiveData
                    }
                }
                // Reached only when the flipper was not given the result, including after a
                // swallowed Partial. It stops the pull-to-refresh spinner once a load ends; a
                // Partial leaves it spinning.
                if (!isLoading && (result is Result2.Failure || result is Result2.Success)) {
                    binding.swipeRefreshLayout.isRefreshing = false
                }
            }

            observeLiveData(screenMode, SearchScreenModeHandler(this@CatalogSearchFragment))

            observeLiveData(searchResultsState, SearchResultsHandler(this@CatalogSearchFragment))

            // Only failures of these one-off events are shown, as a snackbar after the keyboard is
            // hidden. Success and Partial are ignored.
            observeLiveData(resourceEvent) { result ->
                if (result is Result2.Failure) {
                    this@CatalogSearchFragment.hideKeyboard()
                    this@CatalogSearchFragment.showParsedErrorSnackbar(result.trace)
                }
            }

            // The field ends up unfocused with the keyboard hidden, then shows the chosen
            // suggestion text.
            observeLiveData(queryEvent) { suggestion: String ->
                binding.searchView.binding.textInputEditTextSearch.run {
                    clearFocus()
                    hideKeyboard()
                }
                binding.searchView.setQuery(suggestion)
            }

            // Any non-null params, even with no filters set, select the filters-empty variant,
            // whose button opens filters. Null restores the plain empty texts, with the button
            // reset by resource 0 and a no-op action.
            observeLiveData(filteringParamsState) { params: FilteringParams? ->
                val hasFilters = params != null
                binding.emptyViewSearch.run {
                    if (hasFilters) {
                        setEmptyImage(0)
                        setEmptyAnimation(R.raw.search_filters_empty)
                        setEmptyTitle(R.string.search_filters_empty_title)
                        setEmptyComment(R.string.search_filters_empty_comment)
                        setEmptyButtonAction(R.string.search_filters_empty_button) { openFilters() }
                    } else {
                        setEmptyImage(0)
                        setEmptyAnimation(R.raw.search_empty)
                        setEmptyTitle(R.string.catalog_search_empty_result_title)
                        setEmptyComment(R.string.catalog_search_empty_result_comment)
                        setEmptyButtonAction(0) { }
                    }
                }
            }

            // Unlike queryEvent, focus and keyboard are left as they are; only the text changes
            // and the cursor moves to its end.
            observeLiveData(queryTextEvent) { query: String ->
                val searchView = binding.searchView
                searchView.setQuery(query)
                searchView.binding.textInputEditTextSearch.run {
                    text?.let { setSelection(it.length) }
                }
            }
        }
    }

    /**
     * The adapters outlive the view as injected fields and lazy ConcatAdapters. Detaching them and
     * the load-state listener here keeps the next initViews from stacking a second listener.
     */
    override fun onDestroyView() {
        binding.recyclerView.adapter = null
        productsAdapter.removeLoadStateListener(loadStateHandler)
        viewModel.setStateBeforeRedirectIfNeeded()
        super.onDestroyView()
    }

    override fun initViews(bundle: Bundle?) {
        binding.apply {
            // The system bars pad the screen, the keyboard the list; the bottom bar shows while the keyboard is hidden
            root.applyInsetsPadding(HandleInsetsListener(this, this@CatalogSearchFragment)::invoke2)
            toolbar.setNavigationOnClickListener { findNavController().navigateUp() }

            sortAndFiltersView.setTopFiltersVisible(false)

            // The submit callback passes a null categoryId. The focus callback acts only on
            // gaining focus.
            searchView.setupSearchView(
                SearchQueryHandler(viewModel),
                { query: String ->
                    viewModel.handleSearch(query, categoryId = null, isSearchInitiated = true)
                },
                { hasFocus: Boolean ->
                    if (hasFocus) {
                        val model = viewModel
                        // If suggestions are already loaded, only the mode switches, and it is
                        // written only when it differs. Otherwise suggestions are requested for
                        // the view model's stored suggestionQuery.
                        if (model.suggestionsState.value is Result2.Success) {
                            if (model.screenMode.value != SearchScreenMode.SUGGESTIONS) {
                                model.screenMode.value = SearchScreenMode.SUGGESTIONS
                            }
                        } else {
                            model.showSuggestions(model.suggestionQuery)
                        }
                    }
                },
                {
                    analyticsManager.trackEvent(FbAmSearchVoiceEvent())
                    viewModel.navigate(NavigationCommand.DirectionsCommand(ToCatalogVoiceSearchAction(estimateId), null))
                },
            )

            // Pull-to-refresh and the flipper's retry both resubmit the search and differ only in
            // the flag passed.
            swipeRefreshLayout.setOnRefreshAction {
                viewModel.onSearchSubmitted(false)
            }
            stateFlipper.setRetryMethod { viewModel.onSearchSubmitted(true) }

            recyclerView.run {
                // With no item animator, swapped or refreshed sections redraw without change
                // animations.
                itemAnimator = null
                addDrawableDivider(viewTypes = nonProductViewTypes)
                addOnScrollListener(SearchScrollListener(this@CatalogSearchFragment, this))
            }

            // Default empty texts, shown until filteringParamsState delivers a value.
            emptyViewSearch.run {
                setEmptyImage(0)
                setEmptyTitle(R.string.catalog_search_empty_result_title)
                setEmptyComment(R.string.catalog_search_empty_result_comment)
            }

            searchSuggestionsAdapters = listOf(
                searchSuggestionsTapsAdapter.apply {
                    onTapClicked = SearchTapHandler(viewModel)
                },
                suggestionsAdapter.apply {
                    onSuggestionClicked = SuggestionClickHandler(viewModel)
                    onRemoveClicked = RemoveSuggestionHandler(viewModel)
                    onTitleActionClicked = ClearHistoryHandler(viewModel)
                },
                categoryAdapter.apply {
                    onCategoryClicked = CategoryOpenHandler(this@CatalogSearchFragment)
                },
                searchProductsAdapter.apply {
                    onProductClicked = ProductOpenHandler(this@CatalogSearchFragment)
                },
            )

            // Both taps adapters use the same handler type, so a tap acts the same in either mode.
            searchResultsTapsAdapter.onTapClicked = SearchTapHandler(viewModel)
            searchCategoryTreeAdapter.run {
                // A category tap starts a search by that category code without passing a query.
                onCategoryClicked = { code -> viewModel.handleSearch(categoryId = code, isSearchInitiated = true) }
                onSelectCategoryClicked = SearchCategoriesHandler(viewModel)
            }
            sortFilterItemAdapter.run {
                onFilterClick = OpenFiltersAction(this@CatalogSearchFragment)
                onSortClick = OpenSortAction(this@CatalogSearchFragment)
            }
            // The run block's last expression is the footer ConcatAdapter. It is either the one
            // kept in footerAdapter or a new one that is stored there. On a paging error, the
            // footer calls needPagingScrollToError.
            val productsFooterAdapter = productsAdapter.run {
                screenName = FbAmAnalyticScreenName.SEARCH_RESULTS
                onProductFullVisible = ProductShownHandler(showProductCardEventHelper)
                addLoadStateListener(loadStateHandler)
                mode = this@CatalogSearchFragment.mode
                onProductClick = ProductOpenHandler(this@CatalogSearchFragment)
                onProductAmountClick = CartItemHandler(viewModel)
                onProductEstimateAmountClick = EstimateItemHandler(viewModel)
                onCalculateClick = UrlHandler(viewModel)
                footerAdapter ?: withLoadStateFooter(
                    PagingLoadStateAdapter(ProductsAdapterAction(productsAdapter), ::needPagingScrollToError)
                ).also { footerAdapter = it }
            }
            searchResultsAdapters = listOf(
                searchResultsTapsAdapter,
                searchCategoryTreeAdapter,
                sortFilterItemAdapter,
                productsFooterAdapter,
            )

            binding.sortAndFiltersView.run {
                setOnFilterClickListener(SearchFiltersAction(this@CatalogSearchFragment))
                setOnSortClickListener(SearchSortAction(this@CatalogSearchFragment))
            }

            // These are registered anew on each view creation. The request keys must match the
            // ones the sort, filter, category and quantity screens send their results with.
            SortFragment.setSortResultListener(this@CatalogSearchFragment, SortResultListener(this@CatalogSearchFragment))
            setFragmentResultListener("filtering_query_params_request_key", FiltersResultListener(this@CatalogSearchFragment))
            setFragmentResultListener("SELECT_SEARCH_CATEGORY_REQUEST_KEY", SelectCategoryResultListener(this@CatalogSearchFragment))
            ChangeProductQuantityDialogFragment.setChangeProductQuantityFragmentResultListener(
                this@CatalogSearchFragment, ChangeProductQuantityListener(this@CatalogSearchFragment)
            )

            // Extra bottom padding in estimate mode
            if (CatalogMode.isEstimate(mode)) {
                recyclerView.updatePadding(bottom = resources.getDimensionPixelSize(R.dimen.catalog_list_bottom_padding))
            }
        }
    }

    fun onReady() {}

    /**
     * Each mode has one fixed ConcatAdapter, and setting it replaces the whole list. The first use
     * creates the adapter from the list filled in initViews.
     */
    private fun bindSearchMode(screenMode: SearchScreenMode) {
        binding.recyclerView.adapter = when (screenMode) {
            SearchScreenMode.SUGGESTIONS -> searchSuggestionsAdapter
            SearchScreenMode.SEARCH -> searchResultsAdapter
        }
    }

    /**
     * Only the taps and category tree come from the results state; products arrive separately
     * through paging.
     */
    private fun bindResultsData(data: SearchData.SearchResultsData) {
        searchResultsTapsAdapter.items = data.taps
        searchCategoryTreeAdapter.categories = data.categoryTree
    }

    /**
     * The results chain ends with the load-state footer, so its last position is the error row.
     * For example, a chain of 24 items scrolls to position 23. An empty chain does nothing.
     */
    private fun needPagingScrollToError() {
        val lastPosition = searchResultsAdapter.itemCount - 1
        if (lastPosition >= 0) binding.recyclerView.scrollToPosition(lastPosition)
    }
}
