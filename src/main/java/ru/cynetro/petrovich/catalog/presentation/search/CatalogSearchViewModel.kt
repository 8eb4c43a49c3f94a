/*
 * A view model for a catalog search screen that switches between a suggestions mode and a
 * search-results mode, with the mode kept in screenMode. Text sent through showSuggestions goes
 * into queryFlow. The flow is debounced, and the query that comes out is loaded as history,
 * popular or remote suggestions into suggestionsState. handleSearch moves the screen to results
 * mode and cancels the running search and suggestion jobs. It drops filters when the query changes
 * and starts paged product loading, whose callback fills searchResultsState. searchQuery,
 * categoryId, filteringParams and sortLocal hold the current search and give handleSearch its
 * defaults, so init() should run early for the saved sort to apply.
 */
package ru.cynetro.petrovich.catalog.presentation.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.CombinedLoadStates
import androidx.paging.PagingData
import validation3.NoParams
import estimate.cache.EstimateUpdatesHolder
import app.numeric.booleanOrDefault
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.viewholder.SingleLiveEvent
import app.model.Destination
import app.di.singleton.Requests
import app.di.singleton.SearchTrackingHelper
import presentation.estimate.base.BaseEstimateViewModel
import app.resources.ResourceProvider
import util.result.Result2
import ru.cynetro.petrovich.catalog.R
import ru.cynetro.petrovich.catalog.domain.DeleteSearchHistorySuggestionUseCase
import ru.cynetro.petrovich.catalog.domain.GetSearchSuggestionsUseCase
import ru.cynetro.petrovich.catalog.domain.GetUserSettingsUseCase
import ru.cynetro.petrovich.catalog.presentation.search.SearchData.SearchResultsData
import ru.cynetro.petrovich.catalog.presentation.search.SearchData.SearchSuggestionsData
import ru.cynetro.petrovich.catalog.presentation.search.SearchData.SearchSuggestionsData.Companion.removeAllHistorySuggestions
import ru.cynetro.petrovich.catalog.presentation.search.SearchData.SearchSuggestionsData.Companion.removeHistorySuggestion
import ru.cynetro.petrovich.catalogcore.data.model.Product
import ru.cynetro.petrovich.catalogcore.data.model.SearchSuggestion
import ru.cynetro.petrovich.catalogcore.data.model.SearchTap
import ru.cynetro.petrovich.catalogcore.data.model.SettingServiceName
import ru.cynetro.petrovich.catalogcore.domain.SaveUserProductSortSettingsUseCase
import ru.cynetro.petrovich.catalogcore.presentation.changequantity.ChangeProductQuantityData
import ru.cynetro.petrovich.catalogcore.presentation.dashboard.CatalogMode
import ru.cynetro.petrovich.catalogcore.presentation.filter.FilteringParams
import ru.cynetro.petrovich.catalogcore.presentation.search.SearchSuggestionsAdapter.SearchSuggestionItem
import ru.cynetro.petrovich.catalogcore.presentation.sort.SortLocal
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.search.FbAmSearchQueryEvent
import catalog.usecase.CatalogSearchUseCase
import catalog.usecase.SearchPagingUseCase

/**
 * destinations builds the direction for the quantity editor opened by changeProductQuantity, and
 * estimateStorage is handed to the base class.
 */
class CatalogSearchViewModel(
    private val destinations: SearchTrackingHelper,
    val outDestinations: Requests,
    private val getInitialSearchSuggestionsUseCase: CatalogSearchUseCase,
    private val getSearchSuggestionsUseCase: GetSearchSuggestionsUseCase,
    private val deleteSearchHistorySuggestionUseCase: DeleteSearchHistorySuggestionUseCase,
    private val getSearchProductsUseCase: SearchPagingUseCase,
    private val resourcesRepository: ResourceProvider,
    private val getUserSettingsUseCase: GetUserSettingsUseCase,
    private val saveUserProductSortSettingsUseCase: SaveUserProductSortSettingsUseCase,
    estimateStorage: EstimateUpdatesHolder,
    val analyticsManager: AnalyticsManager
) : BaseEstimateViewModel(estimateStorage) {

    /**
     * Starts in SUGGESTIONS; onSearchSubmitted and onSearchTapped choose their action by this
     * value.
     */
    private val screenModeLive = MutableLiveData(SearchScreenMode.SUGGESTIONS)
    val screenMode: MutableLiveData<SearchScreenMode> = screenModeLive
    /**
     * When this holds Success, its relatedSearch is compared with each new query, and the
     * history-delete handlers edit its data in place.
     */
    private val suggestionsStateLive = MutableLiveData<Result2<SearchSuggestionsData>>()
    val suggestionsState: LiveData<Result2<SearchSuggestionsData>> = suggestionsStateLive
    private val productsLive = SingleLiveEvent<PagingData<Product>>()
    val products: LiveData<PagingData<Product>> = productsLive
    private val scrollToTopEventLive = SingleLiveEvent<Unit>()
    val scrollToTopEvent: LiveData<Unit> = scrollToTopEventLive
    private val searchResultsStateLive = MutableLiveData<SearchResultsData>()
    val searchResultsState: LiveData<SearchResultsData> = searchResultsStateLive
    /**
     * Set to null at the start of every search that gets past the empty-query check.
     */
    private val resetProductsEventLive = SingleLiveEvent<Destination?>()
    val resetProductsEvent: SingleLiveEvent<Destination?> = resetProductsEventLive
    private val filteringParamsStateLive = MutableLiveData<FilteringParams?>()
    val filteringParamsState: MutableLiveData<FilteringParams?> = filteringParamsStateLive
    private val queryEventLive = SingleLiveEvent<String>()
    val queryEvent: SingleLiveEvent<String> = queryEventLive
    private val resourceEventLive = SingleLiveEvent<Result2<Unit>>()
    val resourceEvent: LiveData<Result2<Unit>> = resourceEventLive
    /**
     * Set to a partial result when a search starts, to success after the redirect wait, and from
     * paging load states through applyLoadState.
     */
    private val resourceStateLive = MutableLiveData<Result2<*>>()
    val resourceState: LiveData<Result2<*>> = resourceStateLive
    private val keyboardVisibleEventLive = SingleLiveEvent<Boolean>()
    val keyboardVisibleEvent: SingleLiveEvent<Boolean> = keyboardVisibleEventLive
    private val queryTextEventLive = SingleLiveEvent<String>()
    val queryTextEvent: LiveData<String> = queryTextEventLive
    /**
     * One replayed slot with DROP_OLDEST means tryEmit never fails: a newer query replaces one
     * that has not yet been taken by the debounce.
     */
    val queryFlow = MutableSharedFlow<String>(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    private val searchLoadingLive = MutableLiveData(false)
    val searchLoading: MutableLiveData<Boolean> = searchLoadingLive
    /**
     * A two-step handshake in setStateBeforeRedirectIfNeeded; handleSearch puts it back to false.
     */
    private val redirectPendingLive = MutableLiveData(false)
    val redirectPending: MutableLiveData<Boolean> = redirectPendingLive
    val skipNextPagingLoading = MutableLiveData(false)

    /**
     * suggestionQuery is the text that suggestions are built for, and searchQuery is the last
     * query sent to product search; updateQuery can change either one alone.
     */
    var suggestionQuery: String = ""
        private set
    var searchQuery: String = ""
        private set
    var categoryId: Long? = null
        private set
    var isSearchInitiated = true
        private set
    /**
     * Kept only while the query stays the same; handleSearch clears it when a different query is
     * searched.
     */
    var filteringParams: FilteringParams? = null
    /**
     * Filled from the saved user settings by init(); it is the default sort for handleSearch.
     */
    private var sortLocal: SortLocal? = null
    private var searchJob: Job? = null
    private var suggestionsJob: Job? = null

    /**
     * Only a query that stays unchanged for 500 ms reaches handleSuggestions, so typing "d", "dr",
     * "dri" within that time loads suggestions once, for "dri". The collection lasts as long as
     * viewModelScope.
     */
    init {
        queryFlow
            .debounce(SUGGESTS_DEBOUNCE_PERIOD)
            .onEach { query ->
                handleSuggestions(query)
            }
            .launchIn(viewModelScope)
    }

    /**
     * Loads the saved sort asynchronously, so a search started before this finishes runs with a
     * null sort.
     */
    fun init() {
        viewModelScope.launch {
            getUserSettingsSort()
        }
    }

    /**
     * The flag given to launchLoadData is true unless the current Success data already belongs to
     * this query. The job is kept so that showSuggestions and handleSearch can cancel it.
     */
    private fun handleSuggestions(query: String) {
        suggestionsJob = launchLoadData(
            suggestionsStateLive,
            (suggestionsStateLive.value as? Result2.Success)?.data?.relatedSearch != query
        ) {
            // A blank query shows the start-screen history and popular lists instead of querying
            // suggestions.
            if (query.isBlank()) {
                getInitialSearchSuggestions(query)
            } else {
                val data = getSearchSuggestionsUseCase.execute(GetSearchSuggestionsUseCase.Params(query))
                val suggestions = data.suggestions.map { suggestion ->
                    when (suggestion.type) {
                        // History entries get the history icon and can be deleted, which is what
                        // onRemoveSuggestionClicked serves.
                        SearchSuggestion.Type.HISTORY -> SearchSuggestionItem.Suggestion(
                            suggestionValue = suggestion.value,
                            icon = R.drawable.ic_history,
                            deleteEnabled = true,
                            type = SearchSuggestion.Type.HISTORY
                        )
                        SearchSuggestion.Type.POPULAR -> SearchSuggestionItem.Suggestion(
                            suggestionValue = suggestion.value,
                            icon = R.drawable.ic_trending_up_18,
                            deleteEnabled = false,
                            type = SearchSuggestion.Type.POPULAR
                        )
                        // Unsupported types stay in the list with an empty value and an icon of 0.
                        SearchSuggestion.Type.UNSUPPORTED -> SearchSuggestionItem.Suggestion(
                            suggestionValue = "",
                            icon = 0,
                            deleteEnabled = false,
                            type = SearchSuggestion.Type.UNSUPPORTED
                        )
                    }
                }
                // Only the first five taps are kept; for example, eight returned taps become taps
                // one to five.
                SearchSuggestionsData(
                    relatedSearch = query,
                    taps = data.taps.take(5),
                    suggestions = suggestions,
                    categories = data.categories,
                    products = data.products
                )
            }
        }
    }

    /**
     * Each group gets a Title header only when it has entries, followed by its items. For example,
     * history [a, b] and empty popular give Title(history), a, b. Taps are always empty here.
     */
    private suspend fun getInitialSearchSuggestions(query: String): SearchSuggestionsData {
        val data = getInitialSearchSuggestionsUseCase.execute(NoParams)
        val suggestions = ArrayList<SearchSuggestionItem>()

        // Only the history header carries an action title, which the popular header sets to 0.
        if (data.history.isNotEmpty()) {
            suggestions.add(
                SearchSuggestionItem.Title(
                    title = R.string.suggestions_title_history,
                    type = SearchSuggestion.Type.HISTORY,
                    actionTitle = R.string.remove
                )
            )
        }

        data.history.mapTo(suggestions) { suggestionValue ->
            SearchSuggestionItem.Suggestion(
                suggestionValue = suggestionValue,
                icon = R.drawable.ic_history,
                deleteEnabled = true,
                type = SearchSuggestion.Type.HISTORY
            )
        }

        if (data.popular.isNotEmpty()) {
            suggestions.add(
                SearchSuggestionItem.Title(
                    title = R.string.suggestions_title_popular,
                    type = SearchSuggestion.Type.POPULAR,
                    actionTitle = 0
                )
            )
        }

        data.popular.mapTo(suggestions) { suggestionValue ->
            SearchSuggestionItem.Suggestion(
                suggestionValue = suggestionValue,
                icon = R.drawable.ic_trending_up_18,
                deleteEnabled = false,
                type = SearchSuggestion.Type.POPULAR
            )
        }

        return SearchSuggestionsData(
            relatedSearch = query,
            taps = emptyList(),
            suggestions = suggestions,
            categories = data.categories,
            products = data.products
        )
    }

    /**
     * In SEARCH mode the current searchQuery is run again, even if the results are cached. In any
     * other mode, including null, suggestions are reloaded for suggestionQuery.
     */
    fun onSearchSubmitted(
        isSearchInitiated: Boolean
    ) {
        when (screenModeLive.value) {
            SearchScreenMode.SEARCH -> {
                handleSearch(
                    forceSearch = true,
                    isSearchInitiated = isSearchInitiated
                )
            }
            else -> showSuggestions(suggestionQuery)
        }
    }

    /**
     * Cancels the suggestion load in flight; the new one starts only after the debounce in init.
     */
    fun showSuggestions(query: String) {
        suggestionsJob?.cancel()
        suggestionQuery = query
        // Only writes the mode when it changes, because setting a LiveData value notifies
        // observers even when the value is the same.
        if (screenModeLive.value != SearchScreenMode.SUGGESTIONS) {
            screenModeLive.value = SearchScreenMode.SUGGESTIONS
        }
        queryFlow.tryEmit(query)
    }

    fun onSearchTapped(tap: SearchTap) {
        // A null mode returns at once, so the query text is not updated either.
        when (screenModeLive.value ?: return) {
            SearchScreenMode.SUGGESTIONS -> keyboardVisibleEventLive.postValue(true)
            SearchScreenMode.SEARCH -> {
                // The tap starts a new search with the category cleared, using the stored filters
                // only if its text equals the current searchQuery.
                handleSearch(
                    query = tap.relatedSearch,
                    categoryId = null,
                    isSearchInitiated = true
                )
            }
        }
        // Only the suggestion text and the field change here; in SEARCH mode handleSearch has
        // already stored searchQuery.
        updateQuery(tap.relatedSearch, replaceSearchQuery = false)
    }

    /**
     * The server delete runs first, and only then is the entry removed from the list on screen,
     * with no reload. If the delete fails, or the state is not Success, the list stays as it is.
     */
    fun onRemoveSuggestionClicked(suggestion: String) {
        launchSafe {
            deleteSearchHistorySuggestionUseCase.execute(
                DeleteSearchHistorySuggestionUseCase.Params(suggestion)
            )
            val currentData = (suggestionsStateLive.value as? Result2.Success)?.data ?: return@launchSafe
            suggestionsStateLive.value = Result2.success(currentData.removeHistorySuggestion(suggestion))
        }
    }

    /**
     * Params(null) is the call used here to clear the whole history; the list on screen is then
     * cleared locally the same way as a single removal.
     */
    fun onClearHistoryClicked() {
        launchSafe {
            deleteSearchHistorySuggestionUseCase.execute(
                DeleteSearchHistorySuggestionUseCase.Params(null)
            )
            val currentData = (suggestionsStateLive.value as? Result2.Success)?.data ?: return@launchSafe
            suggestionsStateLive.value = Result2.success(currentData.removeAllHistorySuggestions())
        }
    }

    /**
     * Failures are swallowed and leave sortLocal as it was. A null productsSort sets sortLocal to
     * null. The other two SortLocal arguments are "" and false.
     */
    private suspend fun getUserSettingsSort() {
        runCatching {
            val settingsSort = getUserSettingsUseCase.execute(
                GetUserSettingsUseCase.GetUserSettingsParams(SettingServiceName.SEARCH)
            ).productsSort
            sortLocal = settingsSort?.let { SortLocal(it, "", false) }
        }
    }

    /**
     * Only the sort's apiKey is saved, and a failure is ignored.
     */
    fun saveSort(sortLocal: SortLocal) {
        viewModelScope.launch {
            runCatching {
                val sortApiKey = sortLocal.apiKey
                saveUserProductSortSettingsUseCase.execute(
                    SaveUserProductSortSettingsUseCase.Params(SettingServiceName.SEARCH, sortApiKey)
                )
            }
        }
    }

    /**
     * On a call while no redirect is pending, it only marks one as pending. The next call waits
     * 1000 ms, then posts success to resourceState unless it already holds Success.
     */
    fun setStateBeforeRedirectIfNeeded() {
        viewModelScope.launch {
            if (redirectPendingLive.value.booleanOrDefault(false).not()) {
                // Start wait for redirect
                redirectPendingLive.postValue(true)
                return@launch
            }
            // Give the redirect a second, then show the results state
            delay(1000L)
            if (resourceStateLive.value !is Result2.Success<*>) {
                resourceStateLive.postValue(Result2.success(Unit))
            }
            redirectPendingLive.postValue(true)
        }
    }

    /**
     * Parameters default to the current state, so a call with only isSearchInitiated repeats the
     * last search with the same sort and category.
     */
    fun handleSearch(
        query: String = searchQuery,
        sortLocal: SortLocal? = this.sortLocal,
        categoryId: Long? = this.categoryId,
        forceSearch: Boolean = false,
        isSearchInitiated: Boolean
    ) {
        // An empty query leaves all state untouched.
        if (query.isEmpty()) return

        redirectPendingLive.value = false
        searchLoadingLive.value = true
        searchJob?.cancel()

        if (screenModeLive.value != SearchScreenMode.SEARCH) {
            screenModeLive.value = SearchScreenMode.SEARCH
        }
        keyboardVisibleEventLive.postValue(false)

        resetProductsEventLive.value = null

        val previousSearchData = searchResultsStateLive.value
        // A cached hit needs the same query, the same category and no force. For example, "drill"
        // searched again in category 5 re-posts the old results without loading.
        if (query == previousSearchData?.relatedSearch && !forceSearch && categoryId == this.categoryId) {
            searchResultsStateLive.value = previousSearchData
            return
        }

        // hasMore carries whether the user started this search.
        resourceStateLive.value = Result2.partial<Unit>(hasMore = isSearchInitiated)

        // A forced re-run keeps the list's scroll position; any other new search scrolls to the
        // top.
        if (!forceSearch) {
            scrollToTopEventLive.value = Unit
        }

        // This must be compared before searchQuery is overwritten below. A new query, such as
        // "saw" after "drill", drops both the filters and their screen state, while a repeated
        // "drill" reuses them.
        val searchParams = if (searchQuery != query) {
            filteringParams = null
            filteringParamsStateLive.value = null
            null
        } else {
            filteringParams
        }

        searchQuery = query
        this.categoryId = categoryId
        this.isSearchInitiated = isSearchInitiated

        val filteringProperties = searchParams?.filteringProperties.orEmpty()

        analyticsManager.trackEvent(FbAmSearchQueryEvent(query))

        // Stops any suggestion load that is still running once results mode takes over.
        suggestionsJob?.cancel()
        // The callback records the query captured here as relatedSearch, which is what the cache
        // check above compares against.
        searchJob = launchPagingData({
            getSearchProductsUseCase(
                SearchPagingUseCase.Params(
                    query = query,
                    categoryCode = categoryId,
                    sort = sortLocal,
                    filteringProperties = filteringProperties,
                    dataCallback = { data ->
                        searchResultsStateLive.value = SearchResultsData(
                            relatedSearch = query,
                            products = data.products,
                            sort = data.sort,
                            productsTotal = data.total,
                            filters = data.filters,
                            hasZeroQueries = data.hasZeroQueries,
                            redirect = data.redirect,
                            taps = data.taps,
                            categoryTree = data.sectionTree
                        )
                    }
                )
            )
        }, productsLive)
    }

    /**
     * Whatever is replaced, the text is always pushed to the query field.
     */
    fun updateQuery(
        query: String,
        replaceSuggestionQuery: Boolean = true,
        replaceSearchQuery: Boolean = true
    ) {
        if (replaceSuggestionQuery) {
            suggestionQuery = query
        }
        if (replaceSearchQuery) {
            searchQuery = query
        }
        queryTextEventLive.value = query
    }

    /**
     * The quantity editor allows zero and caps the value at 1,000,000, and the route comes from
     * destinations.
     */
    fun changeProductQuantity(productId: String, count: Double, increment: Double, mode: CatalogMode) {
        val data = ChangeProductQuantityData(
            hint = resourcesRepository.getString(R.string.product_quantity_field_title),
            qty = count,
            incrementStep = increment,
            mustBeGreaterThanZero = false,
            max = 1000000.0,
            mode = mode
        )
        val direction = destinations.toChangeProductQuantity(productId, data)
        navigate(NavigationCommand.DirectionsCommand(direction, null))
    }

    /** Paging load states of the results list become the results' resource state. */
    /** The paging load state into the given state (the screen's resourceState); hasMore: a search the user started. */
    fun applyLoadState(state: LiveData<Result2<*>>, loadState: CombinedLoadStates, hasMore: Boolean) {
        // The cast needs a state that is really a MutableLiveData, as resourceState is; a
        // read-only LiveData would throw ClassCastException.
        with(BaseViewModel) { (state as MutableLiveData<Result2<*>>).applyLoadState(loadState, hasMore) }
    }

    /** Runs block in the view model's scope; a failure ends it without reaching the screen. */
    private fun launchSafe(block: suspend () -> Unit) = viewModelScope.launch { runCatching { block() } }

    private companion object {
        const val SUGGESTS_DEBOUNCE_PERIOD = 500L // ms
    }
}
