/*
 * Tags each toggle filter with one of two kinds.
 */
package ru.cynetro.petrovich.orders.presentation.orders.filtration.model

enum class OrderFilterToggleType {
    IN_PROGRESS,
    IS_DONE,
}
