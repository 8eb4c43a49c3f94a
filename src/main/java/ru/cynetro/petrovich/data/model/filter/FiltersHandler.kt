/*
 * Owns the filter list and its selection state, which lives in the FilterProperty isSelected flags
 * and is changed in place. Selections come from callers or from handleCatalogTopFilter.
 * getAppliedFiltersString turns them into a JSON object keyed by filter key, built by the
 * appliedFiltersMap getter. The handler is parcelled with a leading int that the reader discards
 * before restoring the list.
 */
package ru.cynetro.petrovich.data.model.filter

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.GsonBuilder
import com.google.gson.JsonIOException

class FiltersHandler : Parcelable {
    private val filters: ArrayList<Filter> = ArrayList()

    /**
     * Rebuilt on every access. For each filter with selections, it joins the selected property
     * keys with '|', or writes "1" per selection for BOOLEAN filters. For example, filter "color"
     * with red and blue selected gives color -> "red|blue".
     */
    private val appliedFiltersMap: HashMap<String, String>
        get() {
            val result = HashMap<String, String>()
            for (filter in filters) {
                val joiner = StringBuilder()
                var isFilterApplied = false
                for (filterProperty in filter.properties) {
                    if (filterProperty.isSelected) {
                        if (isFilterApplied) joiner.append('|')
                        if (filter.type == FilterType.BOOLEAN) joiner.append("1")
                        else joiner.append(filterProperty.key)
                        isFilterApplied = true
                    }
                }

                if (isFilterApplied) {
                    result[filter.key] = joiner.toString()
                }
            }

            return result
        }

    /**
     * Returns the live list rather than a copy, so changes made through it affect this handler.
     */
    fun getFilters(): ArrayList<Filter> {
        return filters
    }

    fun setFilters(filters: List<Filter>) {
        // An empty list is ignored and the previous filters stay.
        if (filters.isNotEmpty()) {
            this.filters.clear()
            this.filters.addAll(filters)
        }
    }

    fun isFiltersApplied(): Boolean {
        return filters.any { it.properties.any { property -> property.isSelected } }
    }

    /**
     * Keeps the filters themselves and only unselects every property.
     */
    fun clearSelectedFilters() {
        for (filter in filters) {
            for (filterProperty in filter.properties) {
                filterProperty.isSelected = false
            }
        }
    }

    fun getAppliedFiltersString(): String? {
        val appliedFiltersMap = appliedFiltersMap
        val appliedFiltersKeysList = ArrayList(appliedFiltersMap.keys)
        val gson = GsonBuilder().create()

        var result: String? = null
        // Yields null both when nothing is selected and when Gson throws.
        if (appliedFiltersKeysList.isNotEmpty()) {
            try {
                result = gson.toJson(appliedFiltersMap)
            } catch (e: JsonIOException) {
            }
        }

        return result
    }

    /**
     * Does nothing when the filter key or the property key is not found.
     */
    fun handleCatalogTopFilter(topFilter: CategoryTopFilter) {
        val filter = filters.find { it.key == topFilter.property }
        val property = filter?.properties?.find { it.key == topFilter.value }
        property?.isSelected = topFilter.checked
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // createFromParcel reads and discards this int, so both sides must stay in step.
        parcel.writeInt(1)
        parcel.writeTypedList(filters)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FiltersHandler> = object :
            Parcelable.Creator<FiltersHandler> {
            override fun createFromParcel(parcel: Parcel): FiltersHandler {
                parcel.readInt()
                val handler = FiltersHandler()
                // Goes through setFilters, so an empty restored list leaves the new handler empty.
                parcel.createTypedArrayList(Filter.CREATOR)?.let(handler::setFilters)
                return handler
            }

            override fun newArray(size: Int): Array<FiltersHandler?> {
                return arrayOfNulls(size)
            }
        }
    }
}
