/*
 * Keeps the filter rows of a subdivision filter screen and, after each change, recounts how many
 * subdivisions the filter use case keeps. Taps and resets replace the list in mutableDivisions
 * with new rows. updateScreenState then reads the filters back from that list, sets hasSelection,
 * and counts the use case's result against subdivisions. Nothing changes until mutableDivisions
 * holds a list, because a null value maps to null.
 */
package ru.cynetro.petrovich.service.presentation.services.subdivisions.filtration

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.viewholder.SingleLiveEvent
import ru.cynetro.petrovich.commoncore.data.model.subdivisions.Subdivision
import ru.cynetro.petrovich.commoncore.data.model.subdivisions.TorlaNor
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import subdivisions.SubdivisionsFilterUseCase

class TorlaNorViewModel(
    private val getFilteredDivisionsUseCase: SubdivisionsFilterUseCase,
): BaseViewModel() {

    val mutableDivisions = MutableLiveData<List<TorlaNorAdapter.SubdivisionItem>>()
    val divisions: LiveData<List<TorlaNorAdapter.SubdivisionItem>> = mutableDivisions

    private val mutableCount = MutableLiveData<Int>()
    val count: LiveData<Int> = mutableCount

    private val mutableHasSelection = MutableLiveData(false)
    val hasSelection: LiveData<Boolean> = mutableHasSelection

    val mutableSelectedFilters = SingleLiveEvent<List<TorlaNor>>()
    val selectedFilters = mutableSelectedFilters

    /**
     * Source list passed to the use case for every count; it stays empty until a caller assigns
     * it.
     */
    var subdivisions = emptyList<Subdivision>()

    /**
     * Returns every Filter row's TorlaNor, applied or not, skips other row kinds, and gives an
     * empty list when no rows are set.
     */
    fun collectSelectedFilters(): List<TorlaNor> =
        mutableDivisions.value
            ?.filterIsInstance<TorlaNorAdapter.SubdivisionItem.Filter>()
            ?.map { it.filter } ?: emptyList()

    fun updateScreenState() {
        viewModelScope.launch {
            collectSelectedFilters().also { filters ->
                mutableHasSelection.value = filters.any { it.isApplied }
                // The count is the size of the use case's result for all row filters and the
                // current subdivisions.
                mutableCount.value = getFilteredDivisionsUseCase
                    .execute(SubdivisionsFilterUseCase.Params(filters, subdivisions))
                    .size
            }
        }
    }

    /** A row's tap: its filter is applied or taken off, and the count follows. */
    fun onFilterClicked(filter: TorlaNor) {
        // A row matches only when it equals the passed filter, including its applied flag, and
        // every equal row is flipped.
        mutableDivisions.value = mutableDivisions.value?.map { item ->
            if (item is TorlaNorAdapter.SubdivisionItem.Filter && item.filter == filter) {
                TorlaNorAdapter.SubdivisionItem.Filter(TorlaNor.copyWithApplied(filter, !filter.isApplied))
            } else item
        }
        // Runs after the assignment so the recount reads the new rows.
        updateScreenState()
    }

    /** The toolbar's reset: every filter taken off. */
    fun unselectAll() {
        mutableDivisions.value = mutableDivisions.value?.map { item ->
            if (item is TorlaNorAdapter.SubdivisionItem.Filter) TorlaNorAdapter.SubdivisionItem.Filter(TorlaNor.copyWithApplied(item.filter, false)) else item
        }
        updateScreenState()
    }
}
