/*
 * The payment options an order can be paid with.
 */
package ru.cynetro.petrovich.orders.presentation.order.pay

enum class OrderPayAction {
    CART,
    SBP,
    SBER_PAY,
    PAID_LATER,
    SBER_LOAN
}
