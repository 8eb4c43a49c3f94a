/*
 * Turns a nullable ApiOrdersData into OrdersData. Totals and paging params are always built,
 * holding nulls where the response lacks values, and each order passes through the injected
 * OrderDetailsMapper.
 */
package app.mapping

import api.orders.ApiOrdersData
import app.numeric.orZero
import app.orders.data.OrdersData
import app.orders.data.OrdersParams
import app.orders.data.OrdersTotals
import kotlin.math.roundToInt

class OrderResponseMapper(val orderMapper: OrderDetailsMapper) {

    fun map(response: ApiOrdersData?): OrdersData {
        val totals = response?.totals.let {
            OrdersTotals(
                sum = it?.sum.orZero().times(100).roundToInt(),
                count = it?.count
            )
        }
        val params = response?.params.let {
            OrdersParams(
                currentPage = it?.currentPage,
                itemsPerPage = it?.itemsPerPage,
                offset = it?.offset
            )
        }
        // A null response or a null order list gives an empty list, never null.
        val orders = response?.orders?.map(orderMapper::map).orEmpty()
        return OrdersData(totals, params, orders)
    }
}
