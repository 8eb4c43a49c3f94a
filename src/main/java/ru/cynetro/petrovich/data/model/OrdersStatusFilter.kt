/*
 * Lists status choices, each with a string value. OrdersFilters parcels the constant name rather
 * than this value.
 */
package ru.cynetro.petrovich.data.model

enum class OrdersStatusFilter(val value: String) {
    IN_PROGRESS("inProgress"),
    DONE("done"),
    ALL("all")
}
