/*
 * Returns the SberPay payment use case's result for this order's orderClue.
 */
package ru.cynetro.petrovich.orders.presentation.order

suspend fun OrderViewModel.payBySberPayRequest() =
    sberPayPaymentUseCase.execute(orderClue)
