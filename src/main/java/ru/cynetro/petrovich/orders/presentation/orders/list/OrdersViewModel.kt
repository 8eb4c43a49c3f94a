/*
 * Holds the orders list screen state and publishes it through LiveData: order settings, paged
 * orders, load states, filter data and the search query. getSettingsOrder stores settingsOrders.
 * getOrders later reads it, together with the current filter data and search query, to build the
 * paging parameters, so calling getOrders before settings load sends a null archive flag. Typed
 * text goes into searchQueryFlow and reaches searchQueryLiveData only after 500 ms without a newer
 * value, while onSearch sets it directly.
 */
package ru.cynetro.petrovich.orders.presentation.orders.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import orders.filter.OrderFilterFactory
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.viewholder.SingleLiveEvent
import orders.list.OrderItemProvider
import orders.list.OrdersListEmpty
import validation3.NoParams
import app.preferences2.PreferenceHolder
import util.result.Result2
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ru.cynetro.petrovich.orders.data.model.SettingsOrders
import ru.cynetro.petrovich.orders.presentation.orders.filtration.model.OrderFilterData
import ru.cynetro.petrovich.orderscore.data.model.Order
import app.throttle.Throttle
import usecases.GetPagedOrdersUseCase
import orderusecases.GetSettingsOrdersUseCase
import orderusecases.SetSettingsOrdersUseCase
import androidx.paging.CombinedLoadStates
import kotlinx.coroutines.launch
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import session2.SessionStorage
import orders.list.OrderFragmentAction

class OrdersViewModel(
  private val getSettingsOrdersUseCase: GetSettingsOrdersUseCase,
  private val getPagedOrdersUseCase: GetPagedOrdersUseCase,
  val outDestinations: OrderItemProvider,
  private val inDestinations: OrdersListEmpty,
  val orderFilterHelper: OrderFilterFactory,
  onboardingPassStorage: PreferenceHolder,
  val setSettingsOrdersUseCase: SetSettingsOrdersUseCase,
  private val isUpdateOrdersUseCase: Throttle,
  val authInteractor: SessionStorage,
) : BaseViewModel() {

  private val settingsOrdersResult = SingleLiveEvent<Result2<SettingsOrders>>()
  /**
   * Each public property here exposes the same object as its private partner, typed as mutable, so
   * callers can also post values to it.
   */
  public val settingsOrdersLiveData: SingleLiveEvent<Result2<SettingsOrders>> = settingsOrdersResult

  private val ordersPagingResult = MutableLiveData<PagingData<Order>>()
  public val ordersPagingLiveData: MutableLiveData<PagingData<Order>> = ordersPagingResult

  private val unitResult = MutableLiveData<Result2<Unit>>()
  public val unitLiveData: MutableLiveData<Result2<Unit>> = unitResult

  val searchQueryResult = SingleLiveEvent<String?>()
  val searchQueryLiveData: SingleLiveEvent<String?> = searchQueryResult
  /**
   * With replay 1 and DROP_OLDEST, emitting never suspends and only the newest query is kept for a
   * collector.
   */
  val searchQueryFlow: MutableSharedFlow<String> =
      MutableSharedFlow<String>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

  private val filterDataResult = SingleLiveEvent<OrderFilterData>()
  val filterDataLiveData: SingleLiveEvent<OrderFilterData> = filterDataResult

  private val filterSaveResult = SingleLiveEvent<Result2<Unit>>()
  val filterSaveLiveData: SingleLiveEvent<Result2<Unit>> = filterSaveResult

  var settingsOrders: SettingsOrders? = null
    private set
  val ordersNavigation get() = inDestinations
  var isFirstLoading = true
  var isEmptyOrders = false
  private var showLoading = true
  var needsRefresh = false
  var isFilterChanged = false

  init {
    // Typing "a" and then "ab" within 200 ms and then pausing delivers only "ab". Collection stops
    // when viewModelScope is cancelled.
    searchQueryFlow.debounce(500).onEach(
        searchQueryResult::setValue
    ).launchIn(viewModelScope)
  }

  /**
   * The default argument is read at call time, so a call without a query reuses the last debounced
   * or submitted search, which may be null.
   */
  fun getOrders(query: String? = searchQueryLiveData.value, needsRefresh: Boolean = false) {
    this.needsRefresh = needsRefresh
    launchPagingData({
      val settingsOrders = settingsOrders
      // Until saveFilterData has published filter data, an empty filter list is sent.
      val filters = filterDataLiveData.value?.filters.orEmpty()
      getPagedOrdersUseCase.execute(
          GetPagedOrdersUseCase.Params(settingsOrders?.isCompleteOrderList, query, filters))
    }, ordersPagingResult)
  }

  fun getSettingsOrder(showLoading: Boolean = true, needsRefresh: Boolean = false) {

    this.showLoading = showLoading
    this.needsRefresh = needsRefresh
    // The also block stores the loaded settings in settingsOrders, so later getOrders calls pass
    // its isCompleteOrderList.
    launchLoadData(settingsOrdersResult, showLoading) {
      getSettingsOrdersUseCase.execute(NoParams).also {
        settingsOrders = it
      }
    }
  }

  /**
   * Publishes the filters and marks a refresh but loads nothing itself; the next getOrders picks
   * the filters up from filterDataLiveData.
   */
  fun saveFilterData(data: OrderFilterData) {
    needsRefresh = true
    filterDataResult.value = data
  }

  /** Stores the complete-order-list setting in the profile. */
  fun saveFilterData(orders: SettingsOrders?) {
    // A null value is ignored and nothing is saved.
    orders ?: return
    // Passes false where getSettingsOrder passes its showLoading flag, and posts the save result
    // to filterSaveLiveData.
    launchLoadData(filterSaveResult, false) {
      SaveFilterDataAction(this@OrdersViewModel, orders).execute()
    }
  }

  /** A search typed and confirmed is applied at once, without the typing debounce. */
  fun onSearch(query: String) {
    searchQueryResult.value = query
  }

  /**
   * The cast only widens the type argument so applyLoadState can be called on unitResult; generics
   * are erased, so nothing is checked at run time.
   */
  @Suppress("UNCHECKED_CAST")
  fun onLoadStateChanged(loadState: CombinedLoadStates) {
    (unitResult as MutableLiveData<Result2<*>>).applyLoadState(loadState, false)
  }

  fun onOrderClick(order: Order) {
    // An order with no created value is sent with 0L.
    navigate(NavigationCommand.DirectionsCommand(
        OrderFragmentAction(order.orderClue, order.hash, order.order1cNumber, order.created ?: 0L), null))
  }
}
