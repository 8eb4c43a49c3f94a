/*
 * Declares two result values, ALL_BANKS and UPDATE, with no behavior.
 */
package ru.cynetro.petrovich.orders.presentation.order.sbp

enum class SbpResult {
    ALL_BANKS,
    UPDATE
}
