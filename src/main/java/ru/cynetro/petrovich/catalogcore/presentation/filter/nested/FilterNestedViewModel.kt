package ru.cynetro.petrovich.catalogcore.presentation.filter.nested

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import ru.cynetro.petrovich.catalogcore.data.model.FilterValue
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel

class FilterNestedViewModel : BaseViewModel() {
    val filterValues: MutableLiveData<List<FilterValue>> = MutableLiveData()
    /**
     * Reads searchQuery when filterValues emits, so a new query applies only on the next set; an
     * empty query keeps all values.
     */
    val _filterValuesLiveData: LiveData<List<FilterValue>> = filterValues.map { filterValues ->
        filterValues.filter { it.title.contains(searchQuery, ignoreCase = true) }
    }
    var searchQuery: String = ""
    val selectedValues = ArrayList<Any>()
}
