/*
 * Callbacks the filters presenter drives: loading, content and error states, progress, the date
 * range picker, clearing, returning the result, and redrawing the chosen filters.
 */
package ru.cynetro.petrovich.ui.ordershistory.ordershistoryfilters

import ru.cynetro.petrovich.data.model.OrdersStatusFilter

/** The orders history's filters as their presenter sees them. */
interface OrdersHistoryFiltersView {
    fun showDateRangePicker()

    fun onClearFilters()

    fun finishWithResult()

    fun hideProgress()

    fun showProgress()

    fun showContent()

    fun showError()

    fun showErrorMessage(error: String)

    fun showLoading()

    fun showFilters(statusFilter: OrdersStatusFilter?, range: Pair<Long, Long>?, isCompleteOrderList: Boolean)
}
