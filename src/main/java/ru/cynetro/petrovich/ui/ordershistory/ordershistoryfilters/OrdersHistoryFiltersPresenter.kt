package ru.cynetro.petrovich.ui.ordershistory.ordershistoryfilters

import javax.inject.Inject
import ru.cynetro.petrovich.core.tracking.events.analytics.orders.AppliedTextFilterItem
import ru.cynetro.petrovich.data.model.OrdersStatusFilter
import ru.cynetro.petrovich.data.repository.UserRepository
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager
import ru.cynetro.petrovich.ui.base.BasePresenter

/**
 * The orders history's filters: a status, a range of dates, and the user's setting of whether the
 * history shows all the orders or only those the filters let through (read from the user's
 * profile, saved on the server when changed). The filters' button hands them back.
 */
class OrdersHistoryFiltersPresenter @Inject constructor(
    private val userRepository: UserRepository,
    private val analyticsManager: AnalyticsManager
) : BasePresenter<OrdersHistoryFiltersView>() {

    private var isCompleteOrderList = false

    fun attach(view: OrdersHistoryFiltersView) = attachView(view)

    fun detach() = detachView()

    fun load() {
        view?.showLoading()
        subscribe(userRepository.getUserFromServer(), { user ->
            isCompleteOrderList = user.userSettings.order.isCompleteOrderList
            view?.apply {
                showFilters(null, null, isCompleteOrderList)
                showContent()
            }
        }, { view?.showError() })
    }

    fun clearAllFilters() {
        view?.onClearFilters()
        view?.showFilters(null, null, isCompleteOrderList)
    }

    fun onDateRangeClick() {
        view?.showDateRangePicker()
    }

    fun setDateRange(range: Pair<Long, Long>?) {
        view?.showFilters(null, range, isCompleteOrderList)
    }

    fun onDoneStatusClick() {
        view?.showFilters(OrdersStatusFilter.DONE, null, isCompleteOrderList)
    }

    fun onInProgressStatusClick() {
        view?.showFilters(OrdersStatusFilter.IN_PROGRESS, null, isCompleteOrderList)
    }

    fun onAllStatusClick() {
        view?.showFilters(OrdersStatusFilter.ALL, null, isCompleteOrderList)
    }

    /** The filters' button at the bottom: the chosen filters go back to the history. */
    fun onStatusClearClick() {
        view?.finishWithResult()
    }

    fun setCompleteOrderList(isCompleteOrderList: Boolean) {
        if (isCompleteOrderList == this.isCompleteOrderList) return
        view?.showProgress()
        subscribe(userRepository.changeUserSettings(isCompleteOrderList), {
            this.isCompleteOrderList = isCompleteOrderList
            view?.apply {
                hideProgress()
                showFilters(null, null, isCompleteOrderList)
            }
        }, { error ->
            view?.apply {
                hideProgress()
                showErrorMessage(errorMessage(error))
            }
        })
    }

    fun trackEvents(event: AppliedTextFilterItem) {
        analyticsManager.trackEvent(event)
    }
}
