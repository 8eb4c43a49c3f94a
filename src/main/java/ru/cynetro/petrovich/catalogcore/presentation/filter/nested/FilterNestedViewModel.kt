/*
 * Holds the values of one nested filter, shows those whose title matches a search text, and keeps
 * check toggles until the user applies them. initValues must run first: it fills selectedValues,
 * which every later call edits and then reassigns to filterValues so that displayedValues filters
 * again.
 */
package ru.cynetro.petrovich.catalogcore.presentation.filter.nested

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import ru.cynetro.petrovich.catalogcore.data.model.FilterValue
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import app.viewholder.SingleLiveEvent

class FilterNestedViewModel : BaseViewModel() {
    val filterValues: MutableLiveData<List<FilterValue>> = MutableLiveData()
    /**
     * Runs on each assignment to filterValues and reads searchQuery at that moment; an empty query
     * matches every title.
     */
    val displayedValues: LiveData<List<FilterValue>> = filterValues.map { filterValues ->
        filterValues.filter { it.title.contains(searchQuery, ignoreCase = true) }
    }
    var searchQuery: String = ""
    val selectedValues = ArrayList<FilterValue>()

    /** The chosen values, once the apply button is pressed. */
    val appliedValues = SingleLiveEvent<List<FilterValue>>()

    fun initValues(values: List<FilterValue>) {
        selectedValues.clear()
        selectedValues.addAll(values)
        filterValues.value = selectedValues
    }

    fun applySearchQuery(query: String) {
        searchQuery = query
        filterValues.value = selectedValues
    }

    /** Flips the tapped value; the others keep their choice. */
    fun onToggleClick(value: FilterValue) {
        // Values are matched by key; a key not in the list changes nothing and publishes nothing.
        val index = selectedValues.indexOfFirst { it.key == value.key }
        if (index >= 0) {
            selectedValues[index] = selectedValues[index].copy(checked = !selectedValues[index].checked)
            filterValues.value = selectedValues
        }
    }

    fun onApplyClicked() {
        appliedValues.value = selectedValues.toList()
    }
}
