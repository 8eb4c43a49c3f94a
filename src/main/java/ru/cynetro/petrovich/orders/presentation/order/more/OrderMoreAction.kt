/*
 * The actions the order "more" sheet can send back to its host.
 */
package ru.cynetro.petrovich.orders.presentation.order.more

enum class OrderMoreAction {
    REPEAT,
    CONTACT_SUPPORT,
    SHARE,
    CANCEL
}
