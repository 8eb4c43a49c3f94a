/*
 * Lists the two kinds of filter, date range and boolean.
 */
package ru.cynetro.petrovich.orders.presentation.orders.filtration.model

enum class OrderFilterType {
    DATE_RANGE,
    BOOLEAN,
}
