/*
 * Order totals: sum is a required Int, count is nullable.
 */
package app.orders.data

data class OrdersTotals(
    val sum: Int,
    val count: Long?
)
