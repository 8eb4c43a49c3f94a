/*
 * Loads the subdivisions data once, keeps it in memory, and publishes the subdivisions that pass
 * the current filters. loadSubdivisions fetches the data and builds the filter list,
 * requestDistanceCalculation recalculates distances from the last known location, and submitFilter
 * swaps the filters. Each of these ends in cacheSubdivisionData, which stores the data and
 * re-filters it using whatever filtersLive holds at that moment. A distance request made before
 * loading finishes is remembered and replayed once loading completes.
 */
package ru.cynetro.petrovich.service.presentation.services.subdivisions

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import subdivisions.SubdivisionsFilterUseCase
import kotlinx.coroutines.launch
import app.location.LocationSource
import util.result.Result2
import ru.cynetro.petrovich.commoncore.data.model.subdivisions.Subdivision
import ru.cynetro.petrovich.commoncore.data.model.subdivisions.TorlaNor
import ru.cynetro.petrovich.commoncore.data.model.subdivisions.SubdivisionsData
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ru.cynetro.petrovich.service.domain.GetSubdivisionsDataUseCase
import ru.cynetro.petrovich.service.domain.GetSubdivisionsDataWithCalculatedDistanceUseCase
import validation3.NoParams

class SubdivisionsSharedViewModel(
    private val getSubdivisionsDataUseCase: GetSubdivisionsDataUseCase,
    private val getFilteredSubdivisionsUseCase: SubdivisionsFilterUseCase,
    private val getSubdivisionsDataWithCalculatedDistanceUseCase: GetSubdivisionsDataWithCalculatedDistanceUseCase,
    private val locationProvider: LocationSource,
) : BaseViewModel() {
    private val dataLoadEvents = MutableLiveData<Result2<Unit>>()
    val dataLoadEventsLive: MutableLiveData<Result2<Unit>> = dataLoadEvents

    /**
     * Written only through cacheSubdivisionData. Once it is non-null, loadSubdivisions stops
     * fetching.
     */
    var cachedData: SubdivisionsData? = null
        private set
    private val subdivisions = MutableLiveData<List<Subdivision>>()
    val subdivisionsLive: MutableLiveData<List<Subdivision>> = subdivisions

    private val filters = MutableLiveData<List<TorlaNor>>()
    val filtersLive: MutableLiveData<List<TorlaNor>> = filters

    var listState: Parcelable? = null

    // Set when distances are requested before the data has been loaded
    private var isDistancePendingRequested: Boolean = false

    fun loadSubdivisions() {
        // Later calls never refetch, so a new fetch needs a fresh view model.
        if (cachedData != null) return

        launchLoadData(dataLoadEvents, true) {
            val subdivisionsData = getSubdivisionsDataUseCase.execute(NoParams)
            // Each filter is copied with its applied flag set only when its filter value is
            // "shop". For example, "shop" and "x" give applied true and false.
            val filterList = subdivisionsData.filter.map {
                TorlaNor.copyWithApplied(it, it.filter == "shop")
            }
            // Must come before caching, because cacheSubdivisionData filters with filters.value.
            filters.value = filterList
            cacheSubdivisionData(subdivisionsData, true)

            if (isDistancePendingRequested) {
                requestDistanceCalculation(true)
            }
        }
    }

    fun requestDistanceCalculation(loadData: Boolean) {
        val data = cachedData
        when {
            // A false argument drops the request without setting the pending flag.
            !loadData -> return
            // With no data yet, loadSubdivisions picks this up after its fetch.
            data == null -> isDistancePendingRequested = true
            else -> viewModelScope.launch {
                // With no last location nothing is recalculated, and the pending flag keeps its
                // value.
                locationProvider.getLastLocation()
                    ?.let {
                        val subdivisionsWithDistance = getSubdivisionsDataWithCalculatedDistanceUseCase.execute(
                            GetSubdivisionsDataWithCalculatedDistanceUseCase.Params(
                                subdivisionsData = data ?: (cachedData ?: throw IllegalStateException("SubdivisionsData is null!")),
                                userLocation = it,
                            ),
                        )
                        cacheSubdivisionData(subdivisionsWithDistance, true)
                        isDistancePendingRequested = false
                    }
            }
        }
    }

    /** The filter screen's result: the filters it hands back, applied to the cached shops. */
    fun submitFilter(appliedFilters: List<TorlaNor>) {
        // If no data is cached yet, only the filters change. A later load then replaces them with
        // its own list.
        filters.value = appliedFilters
        cacheSubdivisionData(cachedData, true)
    }

    /**
     * When forceUpdate is set, the filtered list is posted from a coroutine, so subdivisionsLive
     * updates after this returns. Null data is stored but leaves the list unchanged.
     */
    private fun cacheSubdivisionData(subdivisionsData: SubdivisionsData?, forceUpdate: Boolean) {
        cachedData = subdivisionsData
        if (forceUpdate && subdivisionsData != null) viewModelScope.launch {
            subdivisions.postValue(
                getFilteredSubdivisionsUseCase.execute(
                    SubdivisionsFilterUseCase.Params(
                        filters = filters.value.orEmpty(),
                        subdivisions = subdivisionsData.subdivisions,
                    ),
                ),
            )
        }
    }
}
