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

/**
 * authorized is read once at construction, so it does not follow later login changes.
 */
class OrderFilterViewModel(
    authorizedManager: SessionStorage,
    private val getOrdersFilterDataUseCase: GetOrdersFilterDataUseCase
) : BaseViewModel() {

    /**
     * Single-shot event for observers. The settingsOrders field keeps the value as the default for
     * buildFilterUseCaseArgs.
     */
    private val settingsOrdersEvents = SingleLiveEvent<Result2<SettingsOrders>>()
    val settingsOrdersState: LiveData<Result2<SettingsOrders>> = settingsOrdersEvents
    private var settingsOrders: SettingsOrders? = null

    private val filterDataEvents = MutableLiveData<Result2<OrderFilterData>>()
    val filterDataState: LiveData<Result2<OrderFilterData>> = filterDataEvents

    private val filterArgsEvents = SingleLiveEvent<Result2<OrderFilterData>>()
    val filterArgsState: LiveData<Result2<OrderFilterData>> = filterArgsEvents

    val filterDataSingle = SingleLiveEvent<OrderFilterData>()
    val filterDataSingleState: LiveData<OrderFilterData> = filterDataSingle

    /**
     * Null until filterDataEvents holds a successful result.
     */
    private val filterDataSuccess: OrderFilterData?
        get() = filterDataEvents.value?.valueOrNull

    /**
     * Set by applyFilterArgs. Calling buildFilterUseCaseArgs with the default query before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var filterArgsData: OrderFilterArgsData

    private var minValue: Long? = null

    private var maxValue: Long? = null
    val authorized: Boolean = authorizedManager.isLoggedIn()

    /**
     * Defaults come from current state. Filters come from loaded data, so they are empty before
     * the first successful load. includeDefaultFilters is true here but false in applyFilterArgs.
     */
    fun buildFilterUseCaseArgs(
        query: String = filterArgsData.query,
        filter: OrderFilter? = null,
        settingsOrders: SettingsOrders? = this.settingsOrders,
        dateRangeFrom: Long? = minValue,
        dateRangeTo: Long? = maxValue
    ): GetOrdersFilterDataUseCase.GetOrdersFilterParams {
        return GetOrdersFilterDataUseCase.GetOrdersFilterParams(
            settingsOrders = settingsOrders,
            orderStatusCode = query,
            minDate = dateRangeFrom,
            maxDate = dateRangeTo,
            includeDefaultFilters = true,
            filters = getCurrentFilterData()?.filters.orEmpty(),
            filterToApply = filter
        )
    }

    fun applyFilterArgs(filterArgsData: OrderFilterArgsData) {
        this.filterArgsData = filterArgsData
        val settingsOrders = filterArgsData.settingsOrders.also {
            this.settingsOrders = it
        }.also {
            settingsOrdersEvents.setValue(Result2.success(it))
        }

        val orderStatusCode = filterArgsData.query
        // Filters that are already loaded take precedence over the passed ones, so reapplying args
        // keeps the loaded filter state.
        val filters = getCurrentFilterData()?.filters ?: filterArgsData.filters
        // The initial load has no date range and excludes default filters.
        val useCaseParams = GetOrdersFilterDataUseCase.GetOrdersFilterParams(
            settingsOrders = settingsOrders,
            orderStatusCode = orderStatusCode,
            minDate = null,
            maxDate = null,
            includeDefaultFilters = false,
            filters = filters,
            filterToApply = null
        )
        launchLoadDataInScope(
            filterDataEvents,
            getOrdersFilterDataUseCase.loadData(useCaseParams, null)
        )
    }

    fun getCurrentFilterData(): OrderFilterData? = filterDataSuccess
}
