/*
 * Holds the order-filter screen's state and recomputes filter data through
 * GetOrdersFilterDataUseCase. applyFilterArgs must run first: it stores the arguments that
 * buildFilterUseCaseArgs reads for its default query, publishes the order settings and starts the
 * first load. Each later action (toggle, date range, reset) builds parameters from the current
 * successful filter data and writes the new result into filterDataEvents, which
 * getCurrentFilterData reads back. setFilter then posts that data as a separate event.
 */
package orders.filter2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.viewholder.SingleLiveEvent
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ru.cynetro.petrovich.orders.data.model.SettingsOrders
import ru.cynetro.petrovich.orders.domain.GetOrdersFilterDataUseCase
import ru.cynetro.petrovich.orders.presentation.orders.filtration.model.OrderFilter
import ru.cynetro.petrovich.orders.presentation.orders.filtration.model.OrderFilterArgsData
import ru.cynetro.petrovich.orders.presentation.orders.filtration.model.OrderFilterData
import session2.SessionStorage
import util.result.Result2
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.cynetro.petrovich.orders.presentation.orders.filtration.switchShowCompleteOrderList

class OrderFilterViewModel(
    authorizedManager: SessionStorage,
    val getOrdersFilterDataUseCase: GetOrdersFilterDataUseCase
) : BaseViewModel() {

    private val settingsOrdersEvents = SingleLiveEvent<Result2<SettingsOrders>>()
    val settingsOrdersState: LiveData<Result2<SettingsOrders>> = settingsOrdersEvents
    var settingsOrders: SettingsOrders? = null

    /**
     * Its latest value, unwrapped by valueOrNull, is what getCurrentFilterData returns, so each
     * load replaces the data that later calls build on.
     */
    private val filterDataEvents = MutableLiveData<Result2<OrderFilterData>>()
    val filterDataState: LiveData<Result2<OrderFilterData>> = filterDataEvents

    val filterArgsEvents = SingleLiveEvent<Result2<OrderFilterData>>()
    val filterArgsState: LiveData<Result2<OrderFilterData>> = filterArgsEvents

    val filterDataSingle = SingleLiveEvent<OrderFilterData>()
    val filterDataSingleState: LiveData<OrderFilterData> = filterDataSingle

    private val filterDataSuccess: OrderFilterData?
        get() = filterDataEvents.value?.valueOrNull

    /**
     * buildFilterUseCaseArgs reads this for its default query. Calling it, or any action that uses
     * it, before applyFilterArgs throws UninitializedPropertyAccessException.
     */
    private lateinit var filterArgsData: OrderFilterArgsData

    /**
     * Only updateDateRangeLimits sets these two limits. They serve as the default bounds when a
     * call passes no dates.
     */
    private var minValue: Long? = null

    private var maxValue: Long? = null
    val authorized: Boolean = authorizedManager.isLoggedIn

    /**
     * Default arguments are evaluated on each call, so they pick up the current query, settings
     * and limits.
     */
    fun buildFilterUseCaseArgs(
        query: String? = filterArgsData.query,
        filter: OrderFilter? = null,
        settingsOrders: SettingsOrders? = this.settingsOrders,
        dateRangeFrom: Long? = minValue,
        dateRangeTo: Long? = maxValue
    ): GetOrdersFilterDataUseCase.Params {
        return GetOrdersFilterDataUseCase.Params(
            settingsOrders = settingsOrders,
            query = query,
            dateRangeFrom = dateRangeFrom,
            dateRangeTo = dateRangeTo,
            needUseRanges = true,
            allFilters = getCurrentFilterData()?.filters.orEmpty(),
            changedFilter = filter
        )
    }

    fun applyFilterArgs(filterArgsData: OrderFilterArgsData) {
        this.filterArgsData = filterArgsData
        // The settings are stored for later parameter building and emitted at once as a success.
        val settingsOrders = filterArgsData.settingsOrders.also {
            this.settingsOrders = it
        }.also {
            settingsOrdersEvents.setValue(Result2.success(it))
        }

        val orderStatusCode = filterArgsData.query
        // Filters that are already loaded take priority over those in the arguments, so a second
        // call keeps the user's changes instead of restoring the argument list.
        val filters = getCurrentFilterData()?.filters ?: filterArgsData.filters
        val useCaseParams = GetOrdersFilterDataUseCase.Params(
            settingsOrders = settingsOrders,
            query = orderStatusCode,
            dateRangeFrom = null,
            dateRangeTo = null,
            needUseRanges = false,
            allFilters = filters,
            changedFilter = null
        )
        launchLoadDataInScope(
            filterDataEvents,
            getOrdersFilterDataUseCase.loadData(useCaseParams, null)
        )
    }

    fun getCurrentFilterData(): OrderFilterData? = filterDataSuccess

    /** The picker's bounds follow the loaded date range. */
    fun updateDateRangeLimits(range: OrderFilter.OrderFilterDateRange?) {
        minValue = range?.dateRangeFrom
        maxValue = range?.dateRangeTo
    }

    fun setFilterData(data: OrderFilterData) {
        filterDataEvents.value = Result2.success(data)
    }

    /** Recounts the orders with the toggle turned over. */
    fun onToggleFilterClick(toggle: OrderFilter.OrderFilterToggle) = launchLoadDataInScope(
        filterDataEvents, getOrdersFilterDataUseCase.loadData(buildFilterUseCaseArgs(filter = toggle.copy(checked = !toggle.checked)), null)
    )

    /**
     * Explicit from and to override the stored limits. The range itself is sent as changedFilter
     * with its previous bounds.
     */
    fun onDateRangeSelected(range: OrderFilter.OrderFilterDateRange, from: Long?, to: Long?) = launchLoadDataInScope(
        filterDataEvents, getOrdersFilterDataUseCase.loadData(buildFilterUseCaseArgs(filter = range, dateRangeFrom = from, dateRangeTo = to), null)
    )

    /** Every toggle off and no period: the orders are recounted without filters. */
    fun resetFilters() = launchLoadDataInScope(
        filterDataEvents, getOrdersFilterDataUseCase.loadData(
            buildFilterUseCaseArgs(dateRangeFrom = null, dateRangeTo = null).copy(allFilters = getCurrentFilterData()?.filters.orEmpty().map {
                if (it is OrderFilter.OrderFilterToggle) it.copy(checked = false) else it
            }), null)
    )

    /** The loaded filters go back to the orders list. */
    fun setFilter() {
        // Nothing is posted when no load has succeeded. postValue can be called off the main
        // thread and delivers the value later.
        getCurrentFilterData()?.let { filterDataSingle.postValue(it) }
    }

    fun onSwitchShowCompleteOrderListClick() {
        viewModelScope.launch {
            try {
                // The switched settings replace the settings state. Any exception is caught and
                // emitted as a failure, so it does not escape the coroutine.
                settingsOrdersEvents.value = Result2.success(switchShowCompleteOrderList(this@OrderFilterViewModel))
            } catch (e: Exception) {
                settingsOrdersEvents.value = Result2.failure(e)
            }
        }
    }
}
