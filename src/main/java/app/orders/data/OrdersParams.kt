/*
 * Paging values, each nullable: current page, page size and offset.
 */
package app.orders.data

data class OrdersParams(
    val currentPage: Long?,
    val itemsPerPage: Long?,
    val offset: Long?
)
