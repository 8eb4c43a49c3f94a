/*
 * Loads data for the catalog filter screen and publishes it through three streams: persistent
 * filter data, one-shot filter events and one-shot filtering params for the listing. A full load
 * goes to the persistent stream. A single filter change goes to the events stream, and
 * updateFilterData can move such a result into the persistent stream. applyFilteringParams reads
 * whatever data is current, so it has an effect only after a successful load.
 */
package app.filter

import androidx.lifecycle.MutableLiveData
import app.catalog.domain.FilterFlowSource
import app.catalog.domain.FilterProductsSource
import app.catalog.product.FilterValueRounding
import util.result.Result2
import ru.cynetro.petrovich.catalogcore.data.model.Filter
import ru.cynetro.petrovich.catalogcore.data.model.FilterData
import ru.cynetro.petrovich.catalogcore.presentation.filter.FilterArgsData
import ru.cynetro.petrovich.catalogcore.presentation.filter.FilteringParams
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import app.viewholder.SingleLiveEvent

abstract class FilterViewModel(
    private val getFilterDataUseCase: FilterProductsSource,
    val resetAllFiltersUseCase: FilterFlowSource,
    val filterValuesHelper: FilterValueRounding,
    val inDestinations: FilterItemMapper,
) : BaseViewModel() {

    private val filterDataLiveData = MutableLiveData<Result2<FilterData>>()
    /**
     * This exposes the same mutable object as the private field, so outside code can also set its
     * value.
     */
    val filterData: MutableLiveData<Result2<FilterData>> = filterDataLiveData
    val filterEventsLiveData = SingleLiveEvent<Result2<FilterData>>()
    val filterEvents: SingleLiveEvent<Result2<FilterData>> = filterEventsLiveData
    private val filteringParamsLiveData = SingleLiveEvent<FilteringParams>()
    val filteringParams: SingleLiveEvent<FilteringParams> = filteringParamsLiveData

    /**
     * Returns null before any result is set, or when the latest result holds no value.
     */
    fun getFilterData(): FilterData? {
        return filterData.value?.valueOrNull
    }

    fun loadFilterData(data: FilterArgsData) {
        // Filters already loaded take precedence over those in the arguments, so a reload keeps
        // the current selections.
        val oldFilters = getFilterData()?.filters ?: data.filters
        // changedFilter is null because this is a full load. useAllFiltersForFindPriceFromAndTo is
        // true here but false in applyFilter.
        val filterParams = FilterProductsSource.FilterParams(
            filterMode = data.mode,
            brandSlug = data.brandSlug,
            code = data.code,
            promoId = data.promoId,
            allFilters = oldFilters,
            changedFilter = null,
            useAllFiltersForFindPriceFromAndTo = true,
            query = data.query
        )
        val source = getFilterDataUseCase.loadFilters(filterParams)
        launchLoadDataInScope(filterDataLiveData, source)
    }

    /** A filter change's fresh result becomes the screen's data. */
    fun updateFilterData(data: FilterData) {
        filterDataLiveData.value = Result2.success(data)
    }

    /** Hands the chosen filters to the listing without waiting for the count. */
    fun applyFilteringParams() {
        // Does nothing when no data is loaded or it carries no filtering params.
        getFilterData()?.filteringParams?.let { filteringParamsLiveData.value = it }
    }

    fun applyFilter(data: FilterArgsData, changedFilter: Filter?) {
        // Unlike loadFilterData, allFilters has no fallback to the arguments and is null before
        // the first successful load.
        val filterParams = FilterProductsSource.FilterParams(
            filterMode = data.mode,
            brandSlug = data.brandSlug,
            code = data.code,
            promoId = data.promoId,
            allFilters = getFilterData()?.filters,
            changedFilter = changedFilter,
            useAllFiltersForFindPriceFromAndTo = false,
            query = data.query
        )
        val source = getFilterDataUseCase.loadFilters(filterParams)
        // Results go to the one-shot events stream and leave the persistent filter data unchanged.
        launchLoadDataInScope(filterEventsLiveData, source)
    }
}
