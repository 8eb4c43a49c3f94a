/*
 * Results reach the screen as Result2 values through a single live event, so an observer gets each
 * result once rather than again on resubscribing; the search itself runs in the imported
 * searchAndPayOrderSearch under the base class's launchLoadData.
 */
package orders.search

import androidx.lifecycle.LiveData
import app.viewholder.SingleLiveEvent
import app.navigation.links.OrderLinkProvider
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ru.cynetro.petrovich.orders.domain.SearchOrderUseCase
import ru.cynetro.petrovich.orders.presentation.search.searchAndPayOrderSearch
import ru.cynetro.petrovich.orderscore.data.model.Order
import search.SearchOrderResult
import util.result.Result2

/** Finds an order by the number typed (searchAndPayOrderSearch) and opens the one found. */
class SearchAndPayOrderViewModel(
    val searchOrderUseCase: SearchOrderUseCase,
    private val outDestinations: OrderLinkProvider,
) : BaseViewModel() {
    private val mutableResult = SingleLiveEvent<Result2<SearchOrderResult>>()
    val resultLiveData: LiveData<Result2<SearchOrderResult>> = mutableResult

    /** A blank query searches nothing. */
    fun search(query: String?) {
        // Trimming before the emptiness check makes an all-space query blank, e.g. "  " returns at
        // once and " 42 " searches "42".
        val number = query?.trim().takeUnless { it.isNullOrEmpty() } ?: return
        launchLoadData(mutableResult, true) { searchAndPayOrderSearch(number) }
    }

    fun openOrder(order: Order) = navigate(outDestinations.getOrderDestination(order))
}
