/*
 * Base view model for a pickup-list page: it holds the loaded variants, the chosen item and the
 * current search text. Queries emitted into searchQueries wait 500 ms of quiet, are stored in
 * searchQuery, and then trigger applyFilter, which each subclass uses to rebuild items.
 * setVariants swaps the source list, restarts the query collector if it has stopped, and refilters
 * at once.
 */
package ru.cynetro.petrovich.cart.presentation.checkout.pickup.list.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import checkout2.CheckoutPickupListItem

import pickup.LocatedItem

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job

import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel

abstract class CheckoutPickupListBasePageViewModel<T: LocatedItem>: BaseViewModel() {

    val mutableItems = MutableLiveData<List<CheckoutPickupListItem>>()
    val items: MutableLiveData<List<CheckoutPickupListItem>> = mutableItems

    var variants: List<T> = listOf()
    var hasLoaded: Boolean = false

    /**
     * Holding one replayed value with DROP_OLDEST means an emit never suspends, and a restarted
     * collector gets only the latest query.
     */
    val searchQueries = MutableSharedFlow<String>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    var selectedItem: LocatedItem? = null
    var isSearchEnabled: Boolean = true

    var searchQuery: String = ""

    private var queryJob: Job? = null

    init {
        queryJob = viewModelScope.launch {
            searchQueries
                .debounce(500)
                .collectLatest {
                    searchQuery = it
                    applyFilter()
                }
        }
    }

    @JvmName("applyVariants")
    fun setVariants(variantsItems: List<T>) {
       variants = variantsItems
        // The job is relaunched only when it is null or no longer active, so two collectors never
        // filter the same query twice.
        if (queryJob?.isActive != true) queryJob = viewModelScope.launch {
            searchQueries
                .debounce(500)
                .collectLatest {
                    searchQuery = it
                    applyFilter()
                }
        }
        // Filters straight away with the stored searchQuery instead of waiting for the 500 ms
        // debounce.
        applyFilter()
    }

    /** The overview's earlier choice becomes the list's selection. */
    fun select(item: LocatedItem) {
        selectedItem = item
    }

    abstract fun applyFilter()
}
