/*
 * Repeats the current order through its use case, then runs the cart use case with no parameters.
 */
package ru.cynetro.petrovich.orders.presentation.order

import ru.cynetro.petrovich.orders.domain.order.RepeatOrderUseCase
import validation3.NoParams

suspend fun OrderViewModel.repeatOrderRequest() {
    repeatOrderUseCase.execute(
        RepeatOrderUseCase.Params(
            orderClue = orderClue
        )
    )
    // Runs only after the repeat call has returned.
    cartUseCase.execute(NoParams)
}
