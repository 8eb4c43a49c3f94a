/*
 * Drives an address search screen: text in searchQuery is debounced and sent to a map suggest
 * session, while a blank query shows the current-location addresses from the geo repository. Every
 * result goes into the private uiState flow, and initSearch mirrors that flow into the public
 * state LiveData. Suggest replies arrive on a listener that drops any reply whose query no longer
 * equals searchQuery, so a slow reply cannot overwrite newer results. mapBounds must be assigned
 * before the first non-blank search, because the suggest call reads it.
 */
package ru.cynetro.petrovich.calculator.presentation.address

import app.delivery.SearchAddressItem
import app.delivery.SearchResults
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.search.SearchFactory
import com.yandex.mapkit.search.SearchManager
import com.yandex.mapkit.search.SearchManagerType
import com.yandex.mapkit.search.SuggestItem
import com.yandex.mapkit.search.SuggestOptions
import com.yandex.mapkit.search.SuggestResponse
import com.yandex.mapkit.search.SuggestSession
import delivery.geo.toGeoPoint
import app.location2.GeoRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import logging.ErrorLogger
import app.geo.toPoint
import util.result.Result2
import ru.cynetro.petrovich.commoncore.data.model.GeoPoint
import ru.cynetro.petrovich.commoncore.data.model.MapBounds
import ru.cynetro.petrovich.commoncore.data.repository.connectivity.ConnectivityRepository
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ru.cynetro.petrovich.eltatra.data.model.Address
import ru.cynetro.petrovich.eltatra.data.model.AddressType
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.checkout.CheckoutAddressAnalyticType
import java.net.ConnectException
import com.yandex.runtime.Error

class SearchAddressViewModel(
    private val geoCodingRepository: GeoRepository,
    private val connectivityRepository: ConnectivityRepository,
) : BaseViewModel() {

    /**
     * Only non-blank searches read this, and reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mapBounds: MapBounds

    private val searchManager: SearchManager by lazy { SearchFactory.getInstance().createSearchManager(SearchManagerType.COMBINED) }
    /**
     * Created on the first non-blank search and reused for every later suggest call.
     */
    private val suggestSession: SuggestSession by lazy { searchManager.createSuggestSession() }
    val searchQuery = MutableStateFlow("")
    /**
     * Starts as Result2.partial(), the same value search sets before each lookup.
     */
    private val uiState = MutableStateFlow<Result2<SearchResults>>(Result2.partial())
    private val stateLiveData = MutableLiveData<Result2<SearchResults>>()

    val state: LiveData<Result2<SearchResults>> = stateLiveData

    /**
     * Caches the repository answer so later blank queries show it without another call; it is set
     * only on success and never cleared here.
     */
    private var lastAddresses: List<Address>? = null
    private var lastAddressJob: Job? = null

    /**
     * Call once per instance, since each call launches two more collectors. With the 500 ms
     * debounce, typing "abc" with gaps under 500 ms yields a single search("abc").
     */
    fun initSearch() {
        viewModelScope.launch {
            searchQuery.debounce(500).collectLatest(::search)
        }
        viewModelScope.launch {
            // postValue lets uiState change on any thread while observers still get the value on
            // the main thread.
            uiState.collectLatest(stateLiveData::postValue)
        }
    }

    fun search(query: String) {
        // Reset first so the previous query's results or error never stay visible during the new
        // lookup.
        uiState.value = Result2.partial()
        if (query.isBlank()) {
            lastAddresses?.also { addresses -> showAddresses(addresses) } ?: run {
                // Blocks a second load while one runs; after a failure the job is inactive and
                // lastAddresses is still null, so the next blank query retries.
                if (lastAddressJob == null || lastAddressJob?.isActive == false) {
                    lastAddressJob = loadLastAddress()
                }
            }
        } else {
            // Results come back asynchronously through SearchSuggestListener, which keeps this
            // query for the staleness check.
            suggestSession.suggest(
                query,
                BoundingBox(mapBounds.lowerCorner.toPoint(), mapBounds.upperCorner.toPoint()),
                SuggestOptions(),
                SearchSuggestListener(query, this)
            )
        }
    }

    private fun showAddresses(addresses: List<Address>) {
        val addressItems = addresses.map { SearchAddressItem(it, it.address, "", isFullAddress = true) }
        // The true flag here contrasts with false for suggest results.
        val searchResults = SearchResults(ArrayList(addressItems), true)
        uiState.value = Result2.success(searchResults)
    }

    private fun loadLastAddress(): Job = viewModelScope.launch {
        try {
            val addresses = geoCodingRepository.getCurrentLocation()
            lastAddresses = addresses
            // The user may have typed while the location loaded, so the addresses are cached but
            // shown only if the query is still blank.
            if (searchQuery.value.isBlank()) {
                showAddresses(addresses)
            }
        } catch (e: Exception) {
            // Errors are shown under the same rule, so a failed load never replaces suggest
            // results.
            if (searchQuery.value.isBlank()) {
                uiState.value = Result2.error(e)
            }
        }
    }

    private class SearchSuggestListener(
        private val query: String,
        private val model: SearchAddressViewModel
    ) : SuggestSession.SuggestListener {

        /**
         * The filter drops UNKNOWN items and SEARCH-action items without a center, so an item kept
         * with a null center can only be a non-SEARCH action.
         */
        override fun onResponse(suggestResponse: SuggestResponse) {
            ErrorLogger.tag("yandex_map_kit")
            ErrorLogger.log("-----------query = $query-----------")
            // Skip unknown items and search actions that have no coordinates
            val searchRootItems = suggestResponse.items.filter { item ->
                item.type != SuggestItem.Type.UNKNOWN && !(item.action == SuggestItem.Action.SEARCH && item.center == null)
            }.map { suggestItem ->
                ErrorLogger.tag("yandex_map_kit")
                ErrorLogger.log(
                    "SuggestItem{type=${suggestItem.type.name}, " +
                        "title='${suggestItem.title.text}', " +
                        "subtitle='${suggestItem.subtitle?.text}', " +
                        "tags=${suggestItem.tags.joinToString()}, " +
                        "searchText='${suggestItem.searchText}', " +
                        "displayText='${suggestItem.displayText}', " +
                        "uri='${suggestItem.uri}', " +
                        "distance='${suggestItem.distance?.text}', " +
                        "isPersonal=${suggestItem.isPersonal}, " +
                        "action=${suggestItem.action.name}, " +
                        "logId='${suggestItem.logId}', " +
                        "isOffline=${suggestItem.isOffline}, " +
                        "isWordItem=${suggestItem.isWordItem}, " +
                        "properties=${suggestItem.properties.joinToString()}, " +
                        "center=${suggestItem.center?.toGeoPoint()}}"
                )
                // Items get id -1, GEOCODE type and (0.0, 0.0) coordinates when center is null;
                // the last argument is true only for SEARCH-action items.
                SearchAddressItem(
                    Address(
                        id = -1,
                        type = AddressType.GEOCODE,
                        address = buildString {
                            // Subtitle comes first: subtitle "Moscow" and title "Tverskaya 1" give
                            // "Moscow Tverskaya 1", and a missing subtitle gives just the title.
                            suggestItem.subtitle?.text?.also { append(it).append(" ") }
                            append(suggestItem.title.text)
                        },
                        coordinates = suggestItem.center?.toGeoPoint() ?: GeoPoint(0.0, 0.0),
                        archwayHeight = null,
                        analyticType = CheckoutAddressAnalyticType.MANUALLY
                    ),
                    suggestItem.title.text,
                    suggestItem.subtitle?.text ?: "",
                    suggestItem.action == SuggestItem.Action.SEARCH
                )
            }
            // Drops the reply if searchQuery moved on since this request, e.g. reply for "abc"
            // after the user typed "abcd".
            if (query == model.searchQuery.value) {
                val searchResults = SearchResults(ArrayList(searchRootItems), false)
                model.uiState.value = Result2.success(searchResults)
            }
        }

        override fun onError(error: Error) {
            if (query != model.searchQuery.value) return
            // The SDK error details are discarded; only connectivity decides between
            // ConnectException and IllegalStateException.
            val throwable = if (!model.connectivityRepository.isConnected) {
                ConnectException()
            } else {
                IllegalStateException()
            }
            model.uiState.value = Result2.error(throwable)
        }
    }
}
